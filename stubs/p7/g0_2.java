package p7;

import android.util.TypedValue;
import android.view.View;

/**
 * Stands in for helpers that the shrinker merged into this class: viewModelScope (ViewModelKt),
 * the packing of IntSize/IntOffset and Size values as Compose does, and two colour helpers of the
 * material library (a theme colour; one colour layered over another).
 */
public final class g0_2 {
    /** The up-arrow and close icons, built once on first use (IconLambda). */
    public static y0.e_2 p;
    public static y0.e_2 q_3;

    private g0_2() {
    }

    /** ViewModelKt.getViewModelScope(viewModel). */
    public static kotlinx.coroutines.CoroutineScope E(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    /** IntSize(width, height) / IntOffset(x, y): the two ints packed into one long, the first in the high half. */
    public static long d(int first, int second) {
        return ((long) first << 32) | (second & 0xffffffffL);
    }

    /** IntSize.toSize(): the packed ints as a packed pair of floats. */
    public static long V(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    /** The colour that a theme attribute names for the view's context; fails when the theme lacks it. */
    public static int w(View view, int attribute) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attribute, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the " + view.getResources().getResourceName(attribute) + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? androidx.core.content.ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }

    /** The overlay colour, its alpha scaled by overlayAlpha, composited over the background colour. */
    public static int K(float overlayAlpha, int backgroundColor, int overlayColor) {
        int alpha = Math.round(android.graphics.Color.alpha(overlayColor) * overlayAlpha);
        return androidx.core.graphics.ColorUtils.compositeColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
