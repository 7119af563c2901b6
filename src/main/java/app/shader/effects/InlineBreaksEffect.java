/*
 * Supplies VoronoiBase with a function name, a sample count and a GLSL getCenter function that
 * places centres along a horizontal line. Each centre is optionally jittered by a seeded hash, and
 * createEffect binds the result to "inline-breaks".
 */
package app.shader.effects;

import maps.MapUtils;

import app.effects2.EditSession;
import app.effects2.Effect;

import app.imagefx.ui.UiUtilsKt;

import entries.Flow;

import java.util.List;

public final class InlineBreaksEffect extends VoronoiBase {
    public static final InlineBreaksEffect instance = new InlineBreaksEffect();
    public static final String NAME = "spiralBreaks";
    public static final String AMOUNT = "200.0";

    @Override
    public String getFunctionName() {
        return NAME;
    }

    @Override
    public String getSampleCount() {
        // The count is returned as a string with a decimal point, in the form of a GLSL float
        // literal.
        return AMOUNT;
    }

    @Override
    public List getExtraInputs() {
        // Centre i sits at (i - 100, 0), so i = 100 lands on the origin. The y jitter uses max(0,
        // variability - 0.5), so at variability 0.3 only x moves, and y jitter starts once
        // variability exceeds 0.5.
        return UiUtilsKt.singletonListOf("vec2 getCenter(float i, float variability, float randomSeed) {\n"
                + "    vec2 p = vec2(i - 100., 0.);\n"
                + "    if (variability!=0.0) {\n"
                + "        p += vec2(2.*variability, max(0., variability-.5)) * 2. * (hash12(i*10. + randomSeed) - .5);\n"
                + "    }\n"
                + "    return p;\n"
                + "}");
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "inline-breaks");
        return model.buildNamedExpression(MapUtils.toNamedMap(new Flow("0", "(inline-breaks source1)")));
    }
}
