/*
 * Produces a two-colour moiré pattern. The GLSL function snaps coordinates to a grid whose spacing
 * depends on thickness and the view scale. It then sums five weighted terms of the snapped
 * position and picks color1 or color2 from the fractional part of that sum. Only the first
 * intensity defaults to a nonzero value, so the u.y*u.x term alone shapes the default pattern.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import billing.Availability;

public final class MoireEffect extends ShaderInputs implements EffectMaker {
    public static final MoireEffect INSTANCE = new MoireEffect();

    /**
     * The five intensities share one parameter template and differ only in name and default,
     * matching the five weights the shader squares.
     */
    private static Object[] createInputs() {
        FilterConfig intensity = EffectParameters.intensityUnitScaled;
        return new Object[]{
                intensity.withName("intensity1").withValueOf(50.0),
                intensity.withName("intensity2").withValueOf(0.0),
                intensity.withName("intensity3").withValueOf(0.0),
                intensity.withName("intensity4").withValueOf(0.0),
                intensity.withName("intensity5").withValueOf(0.0),
                EffectParameters.thicknessParam.withValueOf(0.9),
                EffectParameters.color1Param,
                EffectParameters.color2Param,
                EffectParameters.viewTransformParam.withUniformScale(4.0)
        };
    }

    public MoireEffect() {
        super(createInputs());
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "moire");
        return model.createCodeEffect("(moire)");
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
    public String getShaderSource(Environment2 environment) {
        // scale is the reciprocal of the length of the first column of viewTransform, and t = (1 -
        // thickness) * 5000 / scale. With the default thickness 0.9 and a column length of 0.25, t
        // is 500 / 4 = 125. Rounding u to the nearest 1/t turns u.x 0.013 into 2/125 = 0.016.
        // Intensities are squared before weighting, and color1 is chosen when fract(d) is at most
        // 0.5.
        return "vec4 moire(vec2 uv, vec2 outPos, float intensity1, float intensity2, float intensity3, float intensity4, float intensity5, vec4 color1, vec4 color2, float thickness, mat3 viewTransform) {\n" +
                "    vec2 u = uv;\n" +
                "    float scale = 1./length(vec2(viewTransform[0][0], viewTransform[0][1]));\n" +
                "    float t = (1.0-thickness)*5000.0/scale;\n" +
                "    //float pixel = 2.0/u_Tex0Dim.y;\n" +
                "    u = floor(u*t+0.5)/t;\n" +
                "\n" +
                "    float k1 = intensity1*intensity1;\n" +
                "    float k2 = intensity2*intensity2;\n" +
                "    float k3 = intensity3*intensity3;\n" +
                "    float k4 = intensity4*intensity4;\n" +
                "    float k5 = intensity5*intensity5;\n" +
                "    float d = u.y*u.x*k1\n" +
                "        + length(u)*k2\n" +
                "        + u.y*u.y*k3\n" +
                "        + u.x*u.x*k4\n" +
                "        + u.y*k5;\n" +
                "    float f = fract(d)*2.0;\n" +
                "\n" +
                "    return f<=1.0 ? color1 : color2;\n" +
                "}\n";
    }

    public final ProxyEffect getProVersion() {
        return ComposeHelpersKt.createProxy(this, Availability.Pro);
    }
}
