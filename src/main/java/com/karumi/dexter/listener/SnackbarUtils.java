/*
 * Builds a Material snackbar on top of any view and hands it to the shared snackbar queue. It
 * walks up from the given view to find a host group and inflates the content layout into it. It
 * then sets the message and an optional action button. Next it works out the display time,
 * adjusting it for accessibility. Last, under the queue's lock, it either reschedules the timeout
 * of the snackbar already showing or stores a pending record and makes way for it.
 */
package com.karumi.dexter.listener;

import snackbar.SnackbarCallback;
import snackbar.SnackbarPopup;
import snackbar.SnackbarQueue;
import snackbar.SnackbarRecord;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.R;

import support.ClickRelay;

public class SnackbarUtils {
    /**
     * The callback argument goes straight onto the popup. The duration parameter is reused for the
     * resolved display time, so for LENGTH_INDEFINITE it passes through unchanged.
     */
    public static void show(View view, String text, int duration, final String actionText, final View.OnClickListener onClickListener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        ViewGroup viewGroup = null;
        View current = view;
        // Walk up to a CoordinatorLayout or the content view, keeping the last FrameLayout as fallback.
        while (true) {
            // A CoordinatorLayout ends the search at once. The content FrameLayout also ends it.
            // Any other FrameLayout is recorded and the walk goes on, so the outermost FrameLayout
            // below the content view is what remains as fallback.
            if (current instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) current;
                    break;
                }
                viewGroup = (ViewGroup) current;
            }
            if (current != null) {
                ViewParent parent = current.getParent();
                current = parent instanceof View ? (View) parent : null;
            }
            // A null view, or a chain with no CoordinatorLayout or FrameLayout, leaves viewGroup
            // null here, and that throws IllegalArgumentException. Otherwise the last FrameLayout
            // found is used.
            if (current == null) {
                if (viewGroup != null) {
                    break;
                } else {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
            }
        }
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(SnackbarPopup.CONTENT_STYLE_ATTRS);
        // -1 marks an attribute the theme does not resolve. If either style is missing, the design
        // layout is inflated instead of the mtrl one.
        int buttonStyleId = array.getResourceId(0, -1);
        int textViewStyleId = array.getResourceId(1, -1);
        array.recycle();
        // Inflated with attachToRoot false, so viewGroup only supplies layout parameters here.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate((buttonStyleId == -1 || textViewStyleId == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
        SnackbarPopup popup = new SnackbarPopup(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) popup.view.getChildAt(0)).getMessageView().setText(text);
        popup.duration = duration;
        popup.callback = callback;
        // The button is touched only when both text and listener are non-null. Empty text hides it
        // and clears hasAction, and hasAction later decides the timeout.
        if (actionText != null && onClickListener != null) {
            final Button actionView = ((SnackbarContentLayout) popup.view.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionText)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                popup.hasAction = false;
            } else {
                popup.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionText);
                actionView.setOnClickListener(new ClickRelay(2, popup, onClickListener));
            }
        }
        SnackbarQueue queue = SnackbarQueue.getInstance();
        // Example: requested 3000 with an action shown on a pre-Q device where touch exploration
        // is on. Here timeout stays LENGTH_INDEFINITE, so the snackbar stays until the user can
        // reach the action. Without touch exploration, duration becomes 3000.
        int requested = popup.duration;
        int timeout = Snackbar.LENGTH_INDEFINITE;
        if (requested != Snackbar.LENGTH_INDEFINITE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AccessibilityManager accessibilityManager = popup.accessibilityManager;
                // Icons and text, plus controls when an action is shown.
                int flags = AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT;
                if (popup.hasAction) {
                    flags = AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT | AccessibilityManager.FLAG_CONTENT_CONTROLS;
                }
                duration = accessibilityManager.getRecommendedTimeoutMillis(requested, flags);
            } else {
                if (!popup.hasAction || !popup.accessibilityManager.isTouchExplorationEnabled()) {
                    timeout = requested;
                }
                duration = timeout;
            }
        }
        SnackbarCallback managerCallback = popup.managerCallback;
        // current and next are only read or replaced while holding the queue lock.
        synchronized (queue.lock) {
            // If this popup is already showing, only its timer is restarted. Pending handler
            // messages tagged with the record are removed first, so an old timeout cannot dismiss
            // it early.
            if (queue.isCurrent(managerCallback)) {
                SnackbarRecord currentRecord = queue.current;
                currentRecord.duration = duration;
                queue.handler.removeCallbacksAndMessages(currentRecord);
                queue.scheduleTimeout(queue.current);
            } else {
                SnackbarRecord nextRecord = queue.next;
                // A queued record for the same callback is updated in place. Any other queued
                // record is replaced, so only one snackbar waits at a time.
                if (nextRecord == null || managerCallback == null || nextRecord.callback.get() != managerCallback) {
                    queue.next = new SnackbarRecord(duration, managerCallback);
                } else {
                    queue.next.duration = duration;
                }
                SnackbarRecord shownRecord = queue.current;
                // If nothing is shown, or cancelling the shown record returns false, the new
                // record is shown immediately. Otherwise showNext is not called here and the
                // record stays in next.
                if (shownRecord == null || !queue.cancel(shownRecord, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
                    queue.current = null;
                    queue.showNext();
                }
            }
        }
    }
}
