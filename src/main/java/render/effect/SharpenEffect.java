/*
 * Declares the sharpen filter as a shared FilterBase instance whose expression is (sharpen
 * source1).
 */
package render.effect;

import app.compose.ColumnLayoutKt;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;

public final class SharpenEffect extends FilterBase {
    public static final SharpenEffect instance = new SharpenEffect();

    /**
     * Intensity defaults to 0.5 with a slider of 0 to 2; blur radius defaults to 0.001 within 0 to
     * 0.1.
     */
    public SharpenEffect() {
        super("sharpen", UiUtilsKt.listOfNonNull(ColumnLayoutKt.withRandomRange(0.0, 1.0,
                ColumnLayoutKt.withSliderRange(0.0, 2.0, EffectParameters.intensityParam.withRandomOffset())
        ).withValueOf(0.5), ColumnLayoutKt.withSliderRange(0.0, 0.1, EffectParameters.blurRadiusNamed.withValueOf(0.001))));
    }

}
