// Stand-in for Material's snackbar action click: runs the caller's listener, then dismisses the bar.
package support;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import snackbar.SnackbarPopup;
import snackbar.SnackbarQueue;

public final class ClickRelay implements View.OnClickListener {

    public final int kind;
    public final SnackbarPopup popup;
    public final View.OnClickListener listener;

    public ClickRelay(int kind, SnackbarPopup popup, View.OnClickListener listener) {
        this.kind = kind;
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        SnackbarQueue queue = SnackbarQueue.getInstance();
        synchronized (queue.lock) {
            // Only the current bar is dismissed, unlike Material, which also drops a matching bar
            // waiting as next.
            if (queue.isCurrent(popup.managerCallback)) {
                queue.cancel(queue.current, Snackbar.Callback.DISMISS_EVENT_ACTION);
            }
        }
    }
}
