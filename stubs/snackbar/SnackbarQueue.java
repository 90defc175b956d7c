// Stand-in for Material's SnackbarManager: one bar shown at a time, the next waiting, and a shown
// bar dismissed when its time runs out (-2 never, -1 short 1500 ms, 0 long 2750 ms, else the ms).
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarQueue {

    private static SnackbarQueue instance;

    public final Object lock = new Object();
    /**
     * A timed-out record is dismissed here even when it is no longer current or next, unlike
     * Material, which checks first.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        synchronized (lock) {
            cancel((SnackbarRecord) message.obj, 2);
        }
        return true;
    });
    public SnackbarRecord current;
    public SnackbarRecord next;

    public static synchronized SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public boolean isCurrent(SnackbarCallback callback) {
        return current != null && callback != null && current.callback.get() == callback;
    }

    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int delay = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay);
    }

    public boolean cancel(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next != null) {
            current = next;
            next = null;
            SnackbarCallback callback = current.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                current = null;
            }
        }
    }
}
