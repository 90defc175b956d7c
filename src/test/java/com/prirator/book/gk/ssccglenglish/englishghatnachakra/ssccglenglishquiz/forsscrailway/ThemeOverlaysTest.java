/*
 * Tests ThemeOverlays.wrapWithThemeOverlay: with no attributes the same context comes back, with a
 * materialThemeOverlay attribute the context is wrapped in that overlay, and an already wrapped
 * context is returned as is instead of being wrapped again.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import theme.ThemeOverlays;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlaysTest {

    @Test
    public void anOverlayWrapsTheContextOnceAndNoneKeepsIt() {
        Context context = Robolectric.buildActivity(PdfActivity.class).setup().get();
        assertSame(context, ThemeOverlays.wrapWithThemeOverlay(context, null, 0, 0));
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlays.wrapWithThemeOverlay(context, attrs, 0, 0);
        // The overlay's style id is read from the androidx ContextThemeWrapper that the call
        // returns.
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertSame(wrapped, ThemeOverlays.wrapWithThemeOverlay(wrapped, attrs, 0, 0));
    }
}
