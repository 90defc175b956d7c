// Stand-in for Play Core's connection to the Play Store's services. The Play Store is a host
// absent here: it counts as installed when the package com.android.vending is.
package play;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class ServiceConnector {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }

    public static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's page in the store, where both its review confirmation and its update lead. */
    public static PendingIntent storePage(Context context, String packageName) {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        return PendingIntent.getActivity(context, 0, page, PendingIntent.FLAG_IMMUTABLE);
    }
}
