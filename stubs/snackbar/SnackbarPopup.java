// Stand-in for Material's BaseTransientBottomBar: the bar holding the snackbar's content, and the
// callback through which SnackbarQueue adds it to its parent and takes it away. The caller's
// callback is told of both; as no Snackbar is built, it gets null for the bar.
package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarPopup {

    public static final int[] CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public boolean hasAction;
    public BaseTransientBottomBar.BaseCallback<Snackbar> callback;

    public final SnackbarCallback managerCallback = new SnackbarCallback() {
        @Override
        public void show() {
            // Adds the bar at once; Material slides it in before reporting it shown.
            parent.addView(view);
            if (callback != null) {
                callback.onShown(null);
            }
            SnackbarQueue queue = SnackbarQueue.getInstance();
            synchronized (queue.lock) {
                if (queue.isCurrent(this)) {
                    queue.scheduleTimeout(queue.current);
                }
            }
        }

        @Override
        public void dismiss(int event) {
            // Removed at once; Material animates it out first.
            parent.removeView(view);
            if (callback != null) {
                callback.onDismissed(null, event);
            }
            SnackbarQueue queue = SnackbarQueue.getInstance();
            synchronized (queue.lock) {
                if (queue.isCurrent(this)) {
                    queue.current = null;
                    queue.showNext();
                }
            }
        }
    };

    public SnackbarPopup(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        // The record holds the callback weakly: the shown bar keeps its popup alive.
        view.setTag(this);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
