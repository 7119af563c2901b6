/*
 * Defines a singleton GL image effect that warps coordinates with a pincushion curve and then
 * modulates lightness in sine bands, with optional hue banding. The constructor declares the
 * effect's parameters, and createEffect registers the name and three preset expressions.
 * getShaderSource and getExtraInputs supply the GLSL functions that those expressions call.
 */
package app.effects5;

import app.effect.GLImageProcedure;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

import java.util.List;

import runtime.Intrinsics;

import app.imagefx.ui.UiUtilsKt;

public final class ScanlinesEffect extends GLImageProcedure implements EffectMaker {
    public static final ScanlinesEffect INSTANCE;

    @Override
    public final Effect createEffect(final EffectModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // This name matches the function that all three variant expressions below call.
        model.defineValue(this, "scanlines");
        // default passes only the source. TV adds distortion 1.0, an identity model transform, a
        // doubled hue transform and brightness 0.4. concave uses distortion -0.36 and a half-scale
        // model transform, and its hueShift of -1.0 makes the shader raise saturation to at least
        // 1.0.
        return model.buildExpressionFromList(UiUtilsKt.listOf(new Variant[]{new Variant("default", "(scanlines source1)", false, true, false, false, 52), new Variant("TV", "(scanlines source1 :distortion 1.0 :modelTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :hueShift 0.92 :hueTransform (mat3 (vec3 2.0 0.0 0.0) (vec3 0.0 2.0 0.0) (vec3 0.0 0.0 1.0)) :brightness 0.4)", false, false, true, false, 44), new Variant("concave", "(scanlines source1 :distortion -0.36 :modelTransform (mat3 (vec3 0.5 0.0 0.0) (vec3 -0.0 0.5 0.0) (vec3 0.0 0.0 1.0)) :hueShift -1.0 :hueTransform (mat3 (vec3 8.433898 -0.0 0.0) (vec3 0.0 8.433898 -0.0) (vec3 0.0 0.0 1.0)) :brightness -0.022 :intensity 0.24)", false, false, false, false, 60)}));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(final Effect effect, final EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final List getExtraInputs() {
        // Scales a point by 1 + k·|p|⁴, so outer points move far more. For example, p=(0.5,0) with
        // k=0.15 gives |p|⁴=0.0625 and a factor of 1.009375.
        return UiUtilsKt.singletonListOf("vec2 pincushion(vec2 p, float k) {\n\treturn p*(1.0+k*dot(p, p)*dot(p, p));\n\t//return p*(1.0+k*dot(p, p));\n}            ");
    }

    @Override
    public final String getShaderSource(final Environment2 environment) {
        // The distortion value is scaled by 0.15 before the pincushion warp. b =
        // 1.04^(-brightness·100), so brightness 0 gives b=1 and a band factor of
        // (1+sin(v.y·300))·0.5, which ranges from 0 to 1. hueShift blends from a lightness-only
        // change at 0 to a full hue change at magnitude 1, and intensity mixes the result with the
        // original colour.
        return "        vec4 scanlines(vec2 uv, vec2 outPos, float intensity, float distortion, float hueShift, float brightness, mat3 modelTransform, mat3 hueTransform) {\n            mat3 invModelTransform = inverse(modelTransform);\n            mat3 invHueTransform = inverse(hueTransform);\n        \n            vec4 col = __source__(uv);\n            vec4 hsl = rgbToHsl(col);\n            vec4 origHsl = hsl;\n        \n            float scale = length(vec2(invModelTransform[0][0], invModelTransform[0][1]));\n            mat2 rot = mat2(invModelTransform)/scale;\n            vec2 pinc = pincushion(uv, distortion*0.15);\n            vec2 pin = (invModelTransform * vec3(pinc, 1.0)).xy;\n            vec2 v = tf(invModelTransform, pinc);\n            vec2 huePin = tf(invHueTransform, v);\n            \n            hsl[0]+=huePin.y*2000.0;\n            float b = pow(1.04, -brightness*100.);\n            //hsl[2] *= pow((1.0+sin((rot*pinc).y*200.))*(brightness*0.1+0.5), b);\n            hsl[2] *= pow((1.0+sin(v.y*300.))*(brightness*0.1+0.5), b);\n        //    hsl[2] *= (1.0+sin(pincushion(u, u_Distortion*0.05).y*200.0))*(u_Brightness*0.005+0.5);\n            if (hueShift<0.0) {\n                hsl[1] = max(hsl[1], -hueShift); // force minimum saturation\n            }\n            \n            vec4 hslD = origHsl;\n            hslD[2] = hsl[2];\n            vec4 rgbD = hslToRgb(hslD);\n            vec4 rgb = hslToRgb(hsl);\n            rgb = mix(rgbD, rgb, abs(hueShift));\n        \n            return mix(col, rgb, intensity);        \n}";
    }

    public ScanlinesEffect() {
        // Intensity starts at 1.0, while brightness, distortion and hueShift start at 0.0.
        // Intensity and distortion get random offsets, and hueShift and hueTransform share the
        // seed "hue shift".
        super(new Object[]{EffectParameters.imageSourceMapped.withFixedSize(), EffectParameters.intensityParam.withValueOf(1.0).withRandomOffset(), EffectParameters.brightnessParam.withValueOf(0.0), EffectParameters.distortionParam.withValueOf(0.0).withRandomOffset().withSeed("pincushion").withDescription("pincushion").withReplacedTags("fine tune"), EffectParameters.templateParam.withName("hueShift").withSeed("hue shift").withSubtitle("Hue").withValueOf(0.0).withReplacedTags("fine tune"), EffectParameters.modelTransformArea, EffectParameters.modelTransformParam.withName("hueTransform").withSeed("hue shift").withDescription("hue").withReplacedTags("fine tune")});
    }

    public final ProxyEffect createPlusNode() {
        // Returns a ProxyEffect that attachLicense builds from this same instance with the Plus
        // tier, while the effect itself reports the Free tier.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    static {
        INSTANCE = new ScanlinesEffect();
    }
}
