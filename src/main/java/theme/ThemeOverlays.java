/*
 * Wraps a context in the theme overlay that the view's attributes or default style name. If the
 * view also sets android:theme or app:theme, that theme is layered over the overlay. The context
 * comes back unchanged when no overlay is set or the context already uses it.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.R;

public abstract class ThemeOverlays {
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        boolean alreadyThemed = false;
        // Comparing resource ids avoids wrapping a context that already carries the overlay.
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayId) {
            alreadyThemed = true;
        }
        if (overlayId == 0 || alreadyThemed) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayId);
        TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeId = themeArray.getResourceId(0, 0);
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // Prefer android:theme, fall back to app:theme.
        if (themeId == 0) {
            themeId = appThemeId;
        }
        if (themeId != 0) {
            // With force true, values from the view's theme override those the overlay set.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
