// Stand-in for Play Core's review requests. Kind 0 connects to the store and runs the request;
// kind 2 is the request, and the stand-in store answers it with a review flow whose confirmation
// opens the app's store page.
package binding;

import play.ServiceConnector;
import playcore.InAppReviewer;
import review.ReviewHandleImpl;
import tasks.TaskSource;

public final class ServiceRunnable implements Runnable {

    public final Object target;
    public final TaskSource source;
    public final Object arg;
    public final int kind;

    public ServiceRunnable(Object target, TaskSource source, Object arg, int kind) {
        this.target = target;
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Runnable) arg).run();
        } else if (kind == 2) {
            InAppReviewer reviewer = (InAppReviewer) target;
            ((TaskSource) arg).setResult(new ReviewHandleImpl(false, ServiceConnector.storePage(reviewer.context, reviewer.packageName)));
        }
    }
}
