// Stand-in for Material's SnackbarManager.SnackbarRecord: a queued bar's duration and its callback, held weakly.
package snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {

    public int duration;
    public final WeakReference<SnackbarCallback> callback;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
