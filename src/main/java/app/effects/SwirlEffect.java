/*
 * Registers a GPU distortion called "swirl". Inside the unit disc of a model transform, it rotates
 * sampling coordinates around a center point, and the rotation angle depends on the distance from
 * that center. createParameters builds the editable parameters, including a second transform named
 * centerTransform. createEffect binds the name "swirl" and builds preset expressions.
 * getExtraInputs contributes the getCenter helper that the main shader function in getShaderSource
 * calls, so the helper's name and signature must match that call. createNode wraps the procedure
 * with Availability.Plus.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.ColorPalette;
import expr.EffectParameters;
import expr.Environment2;
import app.compose.ColumnLayout;
import billing.Availability;
import java.util.List;
import java.util.Map;

public final class SwirlEffect extends GLImageProcedure implements EffectMaker {
    public static final SwirlEffect INSTANCE = new SwirlEffect();

    public SwirlEffect() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        // Touches the palette before the parameters are built.
        final Map colorsByName = ColorPalette.colorsByName;
        // Intensity defaults to 2.5, with a slider range of -10 to 10 and hard limits of ±1e10.
        // Power has a slider range of -3 to 3, limits of ±100 and a default of 0.5. Dampening
        // defaults to 0.2. The model transform defaults to a uniform 0.75 scale. A second
        // transform area is renamed centerTransform and seeded "Center"; the shader reads only its
        // translation column.
        return new Object[]{EffectParameters.imageSourceMapped.withFixedSize(), ColumnLayout.withLimits(-1.0E10, 1.0E10, ColumnLayout.withSliderRange(-10., 10., EffectParameters.intensityParam.withValueOf(2.5).withUnitScale())), ColumnLayout.withLimits(-100., 100., ColumnLayout.withSliderRange(-3., 3., EffectParameters.powerParam).withValueOf(0.5)).withReplacedTags("fine tune"), EffectParameters.dampeningParam.withReplacedTags("fine tune").withValueOf(0.2), EffectParameters.highFreqColorParam.withReplacedTags("fine tune"), EffectParameters.modelTransformArea.withValueOf(UiUtilsKt.uniformScaleMatrix(0.75)).withDefaultOption(), EffectParameters.modelTransformArea.withName("centerTransform").withSeed("Center").withDefaultOption().withReplacedTags("fine tune")};
    }

    @Override
    public Effect createEffect(EditSession model) {
        // This name must match both the head of each variant expression and the GLSL function name
        // in getShaderSource.
        model.defineValue(this, "swirl");
        // Presets override the defaults by keyword. "rim" sets power to -10, so the shader's
        // d2^-power factor becomes d2^10 and the twist grows toward the rim instead of the center.
        // "black hole" uses a fully opaque black tint. The preview swirls a generated hatch
        // pattern instead of source1.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(swirl source1)", false, true, true, false, 36), new Variant("rim", "(swirl source1 :intensity -80.0 :power -10.0)", false, false, false, false, 60), new Variant("black hole", "(swirl source1 :intensity 10.0 :highFreqColor (rgba 0.0 0.0 0.0 1.0))", false, false, false, false, 60), new Variant("hurricane", "(swirl source1 :intensity 10.0 :centerTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 -0.0 1.0 0.0) (vec3 0.0 0.65 1.0)) :modelTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :highFreqColor (rgba 0.0 0.0 0.0 0.66))", false, false, false, false, 60), new Variant("hurricane", "(swirl source1 :intensity 10.0 :centerTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 -0.0 1.0 0.0) (vec3 0.0 0.65 1.0)) :modelTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :highFreqColor (rgba 0.0 0.0 0.0 0.66))", false, false, false, false, 60), new Variant("preview", "(swirl (smooth-hatch) :intensity 5.0)", false, false, false, true, 28)}));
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
    public void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * Returns a proxy that attachLicense ties to Availability.Plus, independent of the Free tier
     * that getPriceTier reports.
     */
    public ProxyEffect createNode() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public List getExtraInputs() {
        // getCenter solves a·l² + b·l + c = 0, which expands to |u - l·o| = 1 - l. The result is a
        // center l·o on the segment from the origin to o whose circle, of radius 1 - l, passes
        // through u. The root l1 is tried first and must lie in [0, 1]. With no real root in
        // range, the function returns (INF, INF), which the shader treats as "leave unchanged".
        // Example: with o = (0, 0) and |u| = 0.5, l2 = 0.5, so the center stays at the origin.
        return UiUtilsKt.singletonListOf("vec2 getCenter(vec2 o, vec2 u) {\n    float a = dot(o, o) - 1.0;\n    float b = -2.0*dot(o, u) + 2.0;\n    float c = dot(u, u) - 1.0;\n    float delta = b*b - 4.0*a*c;\n    if (delta>=0.0) {\n        float sqrtDelta = sqrt(delta);\n        float l1 = (-b - sqrtDelta) / (2.0*a);\n        float l2 = (-b + sqrtDelta) / (2.0*a);\n        if (l1>=0.0 && l1<=1.0) return l1*o;\n        else if (l2>=0.0 && l2<=1.0) return l2*o;\n    }\n    return vec2(INF, INF);\n}            ");
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Points with d ≥ 1 are sampled unmodified. Inside the disc, dangle = smoothstep(1,
        // mix(0.9, -4, dampening), d2) · intensity · d2^-power. With the defaults (dampening 0.2,
        // intensity 2.5, power 0.5) at d2 = 0.5, the falloff edge is -0.08 and the smoothstep is ≈
        // 0.445, so dangle ≈ 0.445 · 2.5 · 1.414 ≈ 1.57 rad. The point is rotated about the
        // center, mapped back through modelTransform, and blended toward the tint color within a
        // radius of 0.75 × the tint alpha.
        return "        vec4 swirl(vec2 pos, vec2 outPos, mat3 modelTransform, mat3 centerTransform, float intensity, float power, float dampening, vec4 highFreqColor) {\n            vec2 u = (inverse(modelTransform) * vec3(pos, 1.0)).xy;\n        \n            float d = length(u);\n        \n            if (d>=1.0) {\n                return __source__(pos);\n            }\n            else {        \n        //        float dangle = sign(intensity) * smoothstep(1.0, mix(0.9, -4.0, dampening), d) * 0.5/pow(d, abs(intensity)*0.04);\n                //float dangle = (d==0.0) ? 0.0 : intensity * pow(d, power) * smoothstep(1.0, 0.0, d);//smoothstep(1.0, mix(0.9, -4.0, dampening), d) * intensity*5.0/pow(d, mix(0.01, 1.6, power));\n        \n                /////\n                vec2 centerMax = (centerTransform*vec3(0.0, 0.0, 1.0)).xy;\n                vec2 center = getCenter(centerMax, u);\n                if (center.x==INF) return __source__(pos);\n                float d2 = length(u-center);\n//                float dangle = smoothstep(1.0, mix(0.9, -4.0, dampening), d2) * intensity/pow(d2, mix(0.01, 1.6, power*0.01));\n//                float dangle = smoothstep(1.0, mix(0.9, -4.0, dampening), d2) * intensity/pow(d2, mix(-10., 10., power*0.01));\n                float dangle = smoothstep(1.0, mix(0.9, -4.0, dampening), d2) * intensity * pow(d2, -power); \n                /////\n        \n                float ca = cos(dangle);\n                float sa = sin(dangle);\n                u -= center;\n                vec2 rotated = vec2(ca*u.x - sa*u.y, ca*u.y + sa*u.x)+center;\n                //u += center;\n        \n                float darken = 0.0;\n                if (highFreqColor.a!=0.0) {\n                    darken = smoothstep(0.75*highFreqColor.a, 0.0, d2);\n                }\n                vec2 coord = (modelTransform * vec3(rotated, 1.0)).xy;\n                vec4 col = __source__(coord);\n        //        if (darken!=0.0) {\n        //            vec4 hsl = RGBtoHSL(col);\n        //            hsl.z *= (1.0-darken);\n        //            return HSLtoRGB(hsl);\n        //        } else return col;\n                return mix(col, vec4(highFreqColor.rgb, col.a), darken);\n            }\n        }";
    }
}
