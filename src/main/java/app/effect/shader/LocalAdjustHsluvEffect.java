/*
 * Applies a colour adjustment through adjustColor (brightness, contrast, luminosity, gamma,
 * saturation, hue and tint) only inside a round region set by a model transform. Pixels whose
 * transformed position lies at distance 1 or more are returned unchanged. Inside the region, the
 * adjusted colour is blended in with a soft edge. createEffect registers and parses the effect
 * under "local-adjust-hsluv", and getTierInfo attaches the Pro tier.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;

public final class LocalAdjustHsluvEffect extends GLImageProcedure implements EffectMaker {
    public static final LocalAdjustHsluvEffect INSTANCE = new LocalAdjustHsluvEffect();

    public LocalAdjustHsluvEffect() {
        // The shape is a ShapeContinuous scalar: its round default is DefaultShape.sphereFlap (CIRCLE is a colour).
        super(EffectParameters.imageSources, EffectParameters.brightnessParam, EffectParameters.contrastParam,
                EffectParameters.saturationParam, EffectParameters.luminosityParam, EffectParameters.gammaParam,
                EffectParameters.hueParam, EffectParameters.shapeParam.withDefault(DefaultShape.sphereFlap),
                EffectParameters.tintParam.withReplacedTags("extra"));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.registerShader(this, "local-adjust-hsluv");
        return model.parseEffect("(local-adjust-hsluv source1)");
    }

    @Override
    public final String getName2() {
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        app.ui2.ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // k is 1 up to distance 0.5 and falls to 0 at distance 1; at d = 0.75, smoothstep's t is
        // (0.75-1)/(0.5-1) = 0.5, giving k = 0.5, while the early return skips adjustColor
        // entirely outside the region.
        return "vec4 adjustHSLuv(vec2 pos, vec2 outPos, float brightness, float contrast, float luminosity, float gamma, float saturation, float hue, vec4 tint, mat3 modelTransform) {                   \n    vec4 col = __source__(pos);\n\n    float d = length(tf(inverse(modelTransform), pos));\n    if (d>=1.0) return col;\n    \n    vec4 outCol = adjustColor(col, brightness, contrast, luminosity, gamma, saturation, hue, tint);   \n    \n    float k = smoothstep(1.0, 0.5, d);\n              \n    return mix(col, outCol, k);\n}            ";
    }

    public final ProxyEffect getTierInfo() {
        return app.ui2.ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
