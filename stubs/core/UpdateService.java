// Stand-in for Play Core's app update service. It has a connector only when the Play Store is
// installed. storeVersionCode is the version the stand-in store offers: none until a test sets it.
package core;

import android.content.Context;

import play.PlayLogger;
import play.ServiceConnector;

public final class UpdateService {

    public static final PlayLogger LOGGER = new PlayLogger("AppUpdateService");
    public static long storeVersionCode;

    public final Context context;
    public final ServiceConnector connector;

    public UpdateService(Context context) {
        this.context = context;
        connector = ServiceConnector.storeInstalled(context) ? new ServiceConnector() : null;
    }
}
