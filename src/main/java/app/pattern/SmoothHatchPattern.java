/*
 * Defines a pattern effect that draws stripes varying along x only: a shaped wave blends color1
 * into color2. The constructor sets the inputs, createEffect registers the name "smooth-hatch" and
 * calls it, and getShaderSource holds the GLSL. The remaining overrides delegate or return
 * constants.
 */
package app.pattern;

import app.compose.ColumnLayout;
import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class SmoothHatchPattern extends ShaderInputs implements EffectMaker {
    public static final SmoothHatchPattern INSTANCE = new SmoothHatchPattern();

    public SmoothHatchPattern() {
        super(
            EffectParameters.color1Param.withValueOf(DefaultShape.defaultColor1),
            EffectParameters.color2Param.withValueOf(DefaultShape.defaultColor2),
            ColumnLayout.centeredRange(
                -1.0, 1.0,
                ColumnLayout.range(
                    -100.0, 100.0,
                    EffectParameters.hardnessParam
                )
            ).withValueOf(0.15),
            ColumnLayout.range(-100.0, 100.0, EffectParameters.balanceSymmetricParam).withValueOf(0.0),
            ColumnLayout.scaled(0.05, EffectParameters.viewTransformParam)
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "smooth-hatch");
        return model.createCodeEffect("(smooth-hatch)");
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // stepWiseSCurve shapes uv.x*0.5 by balance. The factor *2-1 moves its result from 0..1 to
        // -1..1 for triangleToSquareWave with hardness, and *0.5+0.5 maps the wave back to a 0..1
        // mix factor. Because uv.y is never read, each stripe is constant along y.
        return """
vec4 smoothHatch(vec2 uv, vec2 outPos, vec4 color1, vec4 color2, float balance, float hardness) {
    float k = triangleToSquareWave(stepWiseSCurve(uv.x*0.5, balance)*2.0-1.0, hardness)*0.5 + 0.5;
       \s
    return mix(color1, color2, k);
}
""";
    }

}
