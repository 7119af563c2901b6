/*
 * Defines the "adjust" image effect. Its GLSL samples the input, runs it through adjustColor with
 * brightness, contrast, luminosity, gamma, saturation, hue and tint, then may blend toward a
 * vignette colour. The constructor fixes the parameter list and getShaderSource supplies the
 * shader. createEffect registers the procedure under its expression name and returns named preset
 * expressions. The other overrides report a class-derived name, the Free tier and a locked state,
 * and pass node setup to ComposeHelpersKt.
 */
package app.effect.shader;

import app.effects2.Effect;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.EffectMaker;

import app.effect.GLImageProcedure;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;

public final class AdjustFunction extends GLImageProcedure implements EffectMaker
{
    public static final AdjustFunction INSTANCE = new AdjustFunction();

    public AdjustFunction()
    {
        // Only the tint entry gets its own default here, through withValueOf; the other entries
        // keep the defaults defined in EffectParameters.
        super(new FilterConfig[]{EffectParameters.imageSourceMapped, EffectParameters.brightnessParam, EffectParameters.contrastParam, EffectParameters.saturationParam, EffectParameters.hueParam, EffectParameters.luminosityParam, EffectParameters.gammaParam, EffectParameters.tintParam.withValueOf(DefaultShape.P), EffectParameters.vignetteParam});
    }

    @Override
    public String getShaderSource(Environment2 env)
    {
        // The vignette step runs only for nonzero intensity, and hardness is capped at 0.9999 so
        // smoothstep's lower edge stays below its upper edge of 1.0. Example: intensity 0.5,
        // hardness 0.5 and distance d 0.75 give smoothstep 0.5 and k 0.25, a quarter blend toward
        // vignette_color. Any d of 1.0 or more gives k equal to the full intensity.
        return "vec4 adjust(vec2 pos, vec2 outPos, float brightness, float contrast, float luminosity, float gamma, float saturation, float hue, \n    vec4 tint,\n    float vignette_intensity, float vignette_hardness, vec4 vignette_color, mat3 vignette_transform) {\n    vec4 col = __source__(pos);\n\n    col = adjustColor(col, brightness, contrast, luminosity, gamma, saturation, hue, tint);\n    \n    if (vignette_intensity != 0.) {\n        float d = length(tf(inverse(vignette_transform), pos));\n        float k = vignette_intensity * smoothstep(min(vignette_hardness, 0.9999), 1.0, d);\n        col = mix(col, vignette_color, k);\n    }\n\n    \n    return col;\n}            ";
    }

    @Override
    public Effect createEffect(EditSession model)
    {
        // Every preset below calls the procedure by the name registered here, so the two must
        // change together.
        model.defineValue(this, "adjust");
        // Seven presets: the plain call named "0", two brightness and contrast pairs, three
        // quarter-strength tints, and a vignette at half intensity.
        return model.buildNamedExpression(da.b0_2.n1(new ca.f_2[]{new ca.f_2("0", "(adjust source1)"), new ca.f_2("vivid", "(adjust source1 :brightness 0.2 :contrast 1.5)"), new ca.f_2("subdued", "(adjust source1 :brightness 0.2 :contrast 0.75)"), new ca.f_2("blue", "(adjust source1 :tint (rgba 0.4 0.7 0.9 0.25))"), new ca.f_2("yellow", "(adjust source1 :tint (rgba 1.0 1.0 0.0 0.25))"), new ca.f_2("red", "(adjust source1 :tint (rgba 1.0 0.0 0.0 0.25))"), new ca.f_2("vignette", "(adjust source1 :brightness 0.2 :vignette (make-vignette :intensity 0.5))")}));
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
}
