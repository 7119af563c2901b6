/*
 * Uses the same parameter list and vignette step as the adjust effect, but sends colour correction
 * through adjustColorHSLuv and registers as "adjust-hsluv". createEffect returns a single plain
 * call on source1 rather than a preset list. It reports the Free tier and a locked state, and
 * getProDescriptor can also hand out a descriptor tagged with the Pro availability.
 */
package app.effect.shader;

import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.DefaultShape;

import app.effect.GLImageProcedure;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;

public final class AdjustHsluvFunction extends GLImageProcedure implements EffectMaker
{
    public static final AdjustHsluvFunction INSTANCE = new AdjustHsluvFunction();

    public AdjustHsluvFunction()
    {
        super(new FilterConfig[]{EffectParameters.imageSourceMapped, EffectParameters.brightnessParam, EffectParameters.contrastParam, EffectParameters.saturationParam, EffectParameters.hueParam, EffectParameters.luminosityParam, EffectParameters.gammaParam, EffectParameters.tintParam.withValueOf(DefaultShape.P), EffectParameters.vignetteParam});
    }

    @Override
    public String getShaderSource(Environment2 env)
    {
        // Apart from the function and helper names, this GLSL matches the adjust shader, including
        // the vignette blend that is skipped when intensity is 0.
        return "vec4 adjustHSLuv(vec2 pos, vec2 outPos, float brightness, float contrast, float luminosity, float gamma, float saturation, float hue, \n    vec4 tint,\n    float vignette_intensity, float vignette_hardness, vec4 vignette_color, mat3 vignette_transform) {\n    vec4 col = __source__(pos);\n\n    col = adjustColorHSLuv(col, brightness, contrast, luminosity, gamma, saturation, hue, tint);\n    \n    if (vignette_intensity != 0.) {\n        float d = length(tf(inverse(vignette_transform), pos));\n        float k = vignette_intensity * smoothstep(min(vignette_hardness, 0.9999), 1.0, d);\n        col = mix(col, vignette_color, k);\n    }\n  \n    return col;\n}            ";
    }

    @Override
    public Effect createEffect(EditSession model)
    {
        model.defineValue(this, "adjust-hsluv");
        // The expression must use the same name passed to defineValue just above.
        return model.createCodeEffect("(adjust-hsluv source1)");
    }

    @Override
    public String getName2()
    {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier()
    {
        return Availability.Free;
    }

    @Override
    public void addNodeInfo(Effect effect, EditSession model)
    {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked()
    {
        return true;
    }

    public ProxyEffect getProDescriptor()
    {
        // Wraps this procedure with the Pro tier, while getPriceTier still reports Free for the
        // procedure itself.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
