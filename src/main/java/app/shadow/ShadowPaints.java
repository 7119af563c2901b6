/*
 * Holds the path, paints and colors used to draw a shadow. setBaseColor derives ambient, spot and
 * key colors from one base color and applies the ambient one to ambientPaint. The gradient stop
 * arrays are shared static tables whose lengths match their color arrays.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    /**
     * Alpha value passed with the base color when deriving the ambient color.
     */
    private static final int SHADOW_TRANSPARENCY = 68;
    /**
     * Alpha value passed with the base color when deriving the spot color.
     */
    private static final int SPOT_TRANSPARENCY = 20;

    public static final int[] shadowColors = new int[3];
    /**
     * Three evenly spaced stops, one for each entry in shadowColors.
     */
    public static final float[] shadowStops = { 0.0f, 0.5f, 1.0f };
    public static final int[] spotColors = new int[4];
    /**
     * Four stops with 0 repeated, so the first two spot colors both sit at the start; there is one
     * stop for each entry in spotColors.
     */
    public static final float[] spotStops = { 0.0f, 0.0f, 0.5f, 1.0f };

    public final Paint blurPaint, fillPaint, ambientPaint, clearPaint;
    public final Path shadowPath;
    public int ambientColor, spotColor, keyColor;

    public ShadowPaints() {
        shadowPath = new Path();

        clearPaint = new Paint();

        // ambientPaint must exist before setBaseColor runs, because that method sets its color.
        ambientPaint = new Paint();

        // Starts every instance from a black base color.
        setBaseColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // Copies blurPaint after its style is set, so fillPaint also gets the dither flag and fill
        // style.
        fillPaint = new Paint(blurPaint);
    }

    // Derives the ambient, spot and key colors from the base color with fixed alphas.
    public void setBaseColor(final int baseColor) {

        ambientColor = r2.a_2.c(baseColor, SHADOW_TRANSPARENCY);
        spotColor = r2.a_2.c(baseColor, SPOT_TRANSPARENCY);
        keyColor = r2.a_2.c(baseColor, 0);
        ambientPaint.setColor(ambientColor);
    }
}
