/*
 * Reads, once per Context, the theme's elevation-overlay switch, the overlay and accent colours,
 * the surface colour and the display density into final fields.
 */
package ui.elevation;

import android.content.Context;

import com.bravotec.cymevia.R;

import n6.b_2;

import theme.ThemeColors;

public final class ElevationOverlay {
    public final int accentColor;
    public final boolean overlayEnabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;
    /**
     * Math.round(5.1000000000000005) yields 5.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

    public ElevationOverlay(Context context) {
        boolean enabled = b_2.D0(context, R.attr.elevationOverlayEnabled, false);
        int overlay = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accent = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }
}
