/*
 * Encodes each pixel's local luma slope as a colour: slope direction goes into two channels and
 * scaled magnitude into the third, and then mode reorders the channels. createEffect defines the
 * procedure as lum-grad and returns (lum-grad source1), and getShaderSource holds the GLSL.
 */
package shader.effects2;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import billing.Availability;
import app.math.Range;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;

public final class LumGradEffect extends GLImageProcedure implements EffectMaker {
    public static final LumGradEffect INSTANCE = new LumGradEffect();

    public LumGradEffect() {
        super(EffectParameters.imageSourceMapped, EffectParameters.intensityUnit.withPoint(new Range(0.01d, 100.0d)).withDefaultMode().withDefaultValue(0.15d), ColumnLayout.ranged(0.0d, 6.0d, EffectParameters.modeContinuousParam), EffectParameters.deltaParam.withReplacedTags("fine tune"));
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "lum-grad");
        return model.createCodeEffect("(lum-grad source1)");
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Red and green are 0.5 plus half the unit slope direction, and blue is l·intensity. A
        // slope of length 2 pointing along +x therefore gives (1, 0.5, 0.3) at the default 0.15. k
        // is the fractional part of mode, and mode mod 6 picks one of six blends between
        // successive channel orders: rgb, rbg, brg, bgr, gbr, grb, then back to rgb. For example,
        // mode 2.25 lands a quarter of the way from brg to bgr.
        return "vec4 lumGrad(vec2 uv, vec2 outPos, float delta, float mode, float intensity) {\n    vec2 step = vec2(delta/2., 0.);\n    \n    vec2 grad = vec2(\n        luma(__source__(uv+step).rgb) - luma(__source__(uv-step).rgb) ,\n        luma(__source__(uv+step.yx).rgb) - luma(__source__(uv-step.yx).rgb) ) / delta;\n    \n    float l = length(grad);\n    vec2 ngrad = grad / l;\n    \n    vec3 rgb = vec3(0.5 + 0.5*ngrad, l*intensity);\n    float k = fract(mode);\n    mode = mod(mode, 6.0);\n    if (mode<=1.0) return vec4(mix(rgb, rgb.rbg, k), 1.);\n    if (mode<=2.0) return vec4(mix(rgb.rbg, rgb.brg, k), 1.);\n    if (mode<=3.0) return vec4(mix(rgb.brg, rgb.bgr, k), 1.);\n    if (mode<=4.0) return vec4(mix(rgb.bgr, rgb.gbr, k), 1.);\n    if (mode<=5.0) return vec4(mix(rgb.gbr, rgb.grb, k), 1.);\n    else return vec4(mix(rgb.grb, rgb, k), 1.);\n}";
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
