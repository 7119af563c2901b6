package theme;

import android.content.Context;

/**
 * Stand-in (stubs/) for Material Components' MaterialColors under a made-up name: resolveColor hands on
 * to MaterialColors.getColor(context, attr, default).
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        return com.google.android.material.color.MaterialColors.getColor(context, attr, defaultColor);
    }
}
