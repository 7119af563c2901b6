package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in (stubs/) for Material Components' MaterialColors.getColor(context, attr, default) under a
 * made-up name: the colour a theme attribute resolves to, or the default when the theme lacks it.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
