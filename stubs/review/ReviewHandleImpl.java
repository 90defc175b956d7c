// Stand-in for Play Core's ReviewInfo as the store answers it.
package review;

import android.app.PendingIntent;

public final class ReviewHandleImpl implements ReviewHandle {

    public final boolean skipFlow;
    public final PendingIntent confirmationIntent;

    public ReviewHandleImpl(boolean skipFlow, PendingIntent confirmationIntent) {
        this.skipFlow = skipFlow;
        this.confirmationIntent = confirmationIntent;
    }
}
