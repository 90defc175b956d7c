/*
 * Robolectric test of SnackbarUtils.show: a bar shows its message and action text, the action runs
 * its listener, a new bar takes the place of the one showing, and a short bar removes itself after
 * its time. The bars are added to a CoordinatorLayout next to an anchor view, so the parent's
 * child count tells how many bars are shown.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.listener.SnackbarUtils;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {

    @Test
    public void barsShowOneAtATimeRunTheirActionAndTimeOut() {
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class).setup().get();
        // The anchor sits in a CoordinatorLayout so the bar attaches there, at child index 1 after
        // the anchor.
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View anchor = new View(activity);
        parent.addView(anchor);
        activity.setContentView(parent);
        AtomicInteger clicks = new AtomicInteger();

        SnackbarUtils.show(anchor, "Permission denied", Snackbar.LENGTH_INDEFINITE, "Settings", v -> clicks.incrementAndGet(), null);
        SnackbarContentLayout bar = content(parent);
        assertEquals("Permission denied", bar.getMessageView().getText());
        assertEquals("Settings", bar.getActionView().getText());
        bar.getActionView().performClick();
        assertEquals(1, clicks.get());
        // Clicking the action also dismisses the bar, leaving only the anchor.
        assertEquals(1, parent.getChildCount());

        SnackbarUtils.show(anchor, "First", Snackbar.LENGTH_INDEFINITE, null, null, null);
        SnackbarUtils.show(anchor, "Second", Snackbar.LENGTH_SHORT, null, null, null);
        // Two children after two calls: "Second" took the place of "First" instead of stacking.
        assertEquals(2, parent.getChildCount());
        assertEquals("Second", content(parent).getMessageView().getText());
        // Three seconds is longer than LENGTH_SHORT, after which only the anchor is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, parent.getChildCount());
        assertTrue(parent.getChildAt(0) == anchor);
    }

    /**
     * The content layout holding message and action is the first child of the snackbar view at
     * index 1.
     */
    private static SnackbarContentLayout content(ViewGroup parent) {
        return (SnackbarContentLayout) ((ViewGroup) parent.getChildAt(1)).getChildAt(0);
    }
}
