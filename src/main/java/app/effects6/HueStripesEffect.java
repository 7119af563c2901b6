/*
 * Produces GPU hue-based stripes. Each pixel's hue is rounded down into one of spikeCount sectors,
 * and each sector gives a stripe direction. Lightness is pushed up or down by half the intensity
 * depending on which half of a stripe period the pixel falls in. Stripe spacing and offset come
 * from the inverse of the model transform, whose uniform scale defaults to 0.02. createEffect
 * offers one default variant.
 */
package app.effects6;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;

public final class HueStripesEffect extends GLImageProcedure implements EffectMaker {
    public static final HueStripesEffect INSTANCE = new HueStripesEffect();

    public HueStripesEffect() {
        super(EffectParameters.imageSources,
                EffectParameters.intensityParam.withDefault(Double.valueOf(0.3)),
                EffectParameters.spikeCountParam.withDefault(Double.valueOf(6.0)),
                EffectParameters.modelTransformParam.withUniformScale(Double.valueOf(0.02)));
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
    public Effect createEffect(EffectModel model) {
        model.attach(this, "hue-stripes");
        // Only one variant is offered, named default, applying hue-stripes to source1 with no
        // keyword overrides.
        return model.fromVariants(UiUtilsKt.singletonListOf(new Variant("default", "(hue-stripes source1)", false, true, false, false, 52)));
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 environment2) {
        // Example with spikeCount 6 and hue 100: floor(100/360*6) = 1, which gives an angle of 60
        // degrees, so every hue from 60 to 120 shares one stripe direction. With intensity 0.3,
        // lightness moves by plus or minus 0.15. Where fract of the projected coordinate is above
        // 0.5, the pixel takes the darker value, and otherwise the lighter one. Scale is the
        // length of the inverse transform's first column, so it sets the stripes per unit of uv.
        return "vec4 hueStripes(vec2 uv, vec2 outPos, float intensity, int spikeCount, mat3 modelTransform) {\n" +
                "    mat3 invModelTransform = inverse(modelTransform);\n" +
                "    float scale = length(invModelTransform[0].xy);\n" +
                "    vec2 tr = tf(invModelTransform, vec2(0.0, 0.0));\n" +
                "    vec4 inCol = __source__(uv);\n" +
                "    vec4 hsl = rgbToHsl(inCol);\n" +
                "    float lum = hsl[2];\n" +
                "    float d = 0.5 * intensity;\n" +
                "    float lum1 = lum+d;\n" +
                "    float lum2 = lum-d;\n" +
                "    float s = float(spikeCount);\n" +
                "    float angle = floor(hsl[0]/360.0*s)*360.0/s * PI/180.0;\n" +
                "    hsl[2] = fract(scale * (cos(angle)*(uv.x+tr.x) + sin(angle)*(uv.y+tr.y))) > 0.5  ? lum2 : lum1;\n" +
                "    vec4 outCol = hslToRgb(hsl);\n" +
                "    return outCol;\n" +
                "}            ";
    }

    public final ProxyEffect getProOption() {
        // Returns a variant of this effect tied to the Pro tier, while getPriceTier reports Free
        // for the effect itself.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
