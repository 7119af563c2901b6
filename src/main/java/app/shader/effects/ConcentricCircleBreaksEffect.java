/*
 * A break effect whose bands are rings around the model-space origin. Each ring step is 2 units
 * wide, and part of each step is the broken band, made wider per ring by a seeded random amount.
 */
package app.shader.effects;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;

public final class ConcentricCircleBreaksEffect extends BreakEffect {
    public static final ConcentricCircleBreaksEffect instance = new ConcentricCircleBreaksEffect();

    public ConcentricCircleBreaksEffect() {
        super("concentricCircleBreaks");
    }

    @Override
    public Effect createEffect(EditSession drawInfo) {
        n6.b_2.B(drawInfo, "model");
        // Registers this procedure under the name used in the single default variant's expression.
        drawInfo.defineValue(this, "concentric-circle-breaks-effect");
        return drawInfo.buildExpressionFromList(UiUtilsKt.singletonListOf(
                new Variant("default", "(concentric-circle-breaks-effect source1)", false, true, false, false, 52)));
    }

    @Override
    public String getDistanceFunction() {
        // len is the Euclidean distance, and index = floor(len/2) picks the ring step. dd = 1 +
        // var is the band width, and dx = mod(len, 2) is the position within the step. dist is
        // negative inside the band and positive outside, and maxDist is half the width of
        // whichever region holds dx. With variability 0 and len 4.25: dx = 0.25 and dd = 1, so
        // dist = max(-0.75, -0.25) = -0.25, maxDist = 0.5 and r = 0.5.
        return "{\n" +
                "    float len = length(t);\n" +
                "    float index = floor(len/2.0);\n" +
                "    float var = variability * rand2relSeeded(vec2(index, index), randomSeed).x * 2.0;\n" +
                "    float dd = 1. + var;\n" +
                "    float dx = mod(len, 2.0);\n" +
                "    float inside = (mod(len, 2.0) < 1.0+var) ? 1.0 : 0.0;\n" +
                "    dist = dx<=dd ? max(dx-dd, -dx) : min(dx-dd, 2.0-dx); \n" +
                "    maxDist = dx<=dd ? dd*.5 : 1.-dd*.5; \n" +
                "}";
    }
}
