/*
 * Builds a two-colour stripe pattern. The constructor declares both colours, a thickness and a
 * scaled view transform, and the hatch GLSL function picks a colour for each pixel from the
 * fractional part of pos.x. computeOutputFrame gives the effect an output frame sized without
 * reading any input image.
 */
package app.pattern;

import app.cache2.Dimension;
import app.compose.ColumnLayout;
import app.effect.ShaderInputs;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import java.util.ArrayList;
import plot.geometry.EvalResult;

public final class Hatch extends ShaderInputs implements EffectMaker {
    public static final Hatch INSTANCE = new Hatch();

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "hatch");
        return model.createCodeEffect("(hatch)");
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    public Hatch() {
        super(EffectParameters.color1Param, EffectParameters.color2Param, EffectParameters.thicknessParam.withValueOf(Double.valueOf(0.5d)), ColumnLayout.scaled(0.2d, EffectParameters.viewTransformParam));
    }

    /**
     * The frame size depends only on offsetTime and targetMaxDimension; sourceImages is not read.
     */
    @Override
    public EvalResult computeOutputFrame(ArrayList sourceImages, Double offsetTime, int targetMaxDimension, Environment2 environment, EvalContext evalContext) {
        n6.b_2.B(evalContext, "evalContext");
        // A missing time offset counts as 1.0
        Dimension dims = n6.b_2.Z(offsetTime != null ? offsetTime.doubleValue() : 1.0d, targetMaxDimension);
        return EvalContext.createViewport(dims.width, dims.height);
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // Stripes repeat every unit of pos.x, with color2 where fract(pos.x) ≤ thickness and
        // color1 elsewhere. A thickness of 0.5 gives equal stripes, while 0.2 gives color2 a fifth
        // of each period.
        return "vec4 hatch(vec2 pos, vec2 outPos, mat3 modelTransform, float thickness, vec4 color1, vec4 color2) {\n" +
                "    return mix(color1, color2, fract(pos.x)>thickness ? 0.0 : 1.0);\n" +
                "}";
    }
}
