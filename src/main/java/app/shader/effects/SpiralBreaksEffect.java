/*
 * Supplies VoronoiBase with a function name, a sample count of 100 and a GLSL getCenter function
 * that lays centres along a spiral. createEffect binds the effect to "spiral-breaks" with one
 * named expression.
 */
package app.shader.effects;

import maps.MapUtils;

import app.effects2.EditSession;
import app.effects2.Effect;

import app.imagefx.ui.UiUtilsKt;

import entries.Flow;

import java.util.List;

public final class SpiralBreaksEffect extends VoronoiBase {
    public static final SpiralBreaksEffect instance = new SpiralBreaksEffect();
    public static final String NAME = "spiralBreaks";
    public static final String AMOUNT = "100.0";

    @Override
    public String getFunctionName() {
        return NAME;
    }

    @Override
    public String getSampleCount() {
        return AMOUNT;
    }

    @Override
    public List getExtraInputs() {
        // x = 0.2*i serves as both angle and radius, so the spiral's radius grows linearly as it
        // turns. For i = 10, x = 2 and p = 2*(cos 2, sin 2). The jitter is scaled by x, so outer
        // centres move further than inner ones.
        return UiUtilsKt.singletonListOf("vec2 getCenter(float i, float variability, float randomSeed) {\n"
                + "    float x = i*0.2;\n"
                + "    vec2 p = x*vec2(cos(x), sin(x));\n"
                + "    if (variability!=0.0) {\n"
                + "        p += x * variability * 2. * (hash12(i*10. + randomSeed) - .5);\n"
                + "    }\n"
                + "    return p;\n"
                + "}");
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "spiral-breaks");
        return model.buildNamedExpression(MapUtils.toNamedMap(new Flow("0", "(spiral-breaks source1)")));
    }
}
