// Stand-in for Play Core's in-app review client: it has a service client only when the Play Store is installed.
package playcore;

import android.content.Context;

import binding.ReviewServiceClient;
import play.PlayLogger;
import play.ServiceConnector;

public final class InAppReviewer {

    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final Context context;
    public final String packageName;
    public final ReviewServiceClient client;

    public InAppReviewer(Context context) {
        this.context = context;
        packageName = context.getPackageName();
        client = ServiceConnector.storeInstalled(context) ? new ReviewServiceClient() : null;
    }
}
