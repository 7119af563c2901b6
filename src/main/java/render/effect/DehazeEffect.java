/*
 * Declares the dehaze filter as a shared FilterBase instance whose expression is (dehaze source1).
 */
package render.effect;

import app.compose.ColumnLayoutKt;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;

public final class DehazeEffect extends FilterBase {
    public static final DehazeEffect instance = new DehazeEffect();

    /**
     * Intensity defaults to 0.5 with a slider of 0 to 2; blur radius defaults to 0.1 within 0.05
     * to 1.
     */
    public DehazeEffect() {
        super("dehaze", UiUtilsKt.listOfNonNull(ColumnLayoutKt.withRandomRange(0.0, 1.0,
                ColumnLayoutKt.withSliderRange(0.0, 2.0, EffectParameters.intensityParam.withRandomOffset())
        ).withValueOf(0.5), ColumnLayoutKt.withSliderRange(0.05, 1.0, EffectParameters.blurRadiusNamed.withValueOf(0.1))));
    }


}
