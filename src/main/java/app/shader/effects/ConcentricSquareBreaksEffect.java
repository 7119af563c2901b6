/*
 * A break effect with square rings. It matches the concentric circle version, but distance is
 * measured as max(|x|, |y|), so each 2-unit ring step forms a square band around the model-space
 * origin.
 */
package app.shader.effects;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;

public final class ConcentricSquareBreaksEffect extends BreakEffect {
    public static final ConcentricSquareBreaksEffect instance = new ConcentricSquareBreaksEffect();

    public ConcentricSquareBreaksEffect() {
        super("concentricSquareBreaks");
    }

    @Override
    public Effect createEffect(EditSession drawInfo) {
        n6.b_2.B(drawInfo, "model");
        // Registers this procedure under the name used in the single default variant's expression.
        drawInfo.defineValue(this, "concentric-square-breaks-effect");
        return drawInfo.buildExpressionFromList(UiUtilsKt.singletonListOf(
                new Variant("default", "(concentric-square-breaks-effect source1)", false, true, false, false, 52)));
    }

    @Override
    public String getDistanceFunction() {
        // len is the Chebyshev distance. For t = (3, 1), len = 3, and with variability 0, dx = 1
        // and dd = 1, so dist = max(0, -1) = 0. That point lies exactly on the band edge, where it
        // is neither shifted nor distorted. The rest follows the circle version.
        return "{\n" +
                "    float len = max(abs(t.x), abs(t.y));\n" +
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
