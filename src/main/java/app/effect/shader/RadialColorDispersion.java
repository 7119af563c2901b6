/*
 * Defines a GPU effect that smears color along radial lines from the origin of a model transform.
 * It samples from an inner point weighted toward red to an outer point weighted toward blue,
 * producing color fringes that grow away from the center. The constructor takes a fixed-size image
 * source, intensity (default 0.15), hardness (default 0.2) and a model transform. getExtraInputs
 * supplies the getRGBWeights helper that the main shader calls for each sample.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RadialColorDispersion extends GLImageProcedure implements EffectMaker {
    public static final RadialColorDispersion instance = new RadialColorDispersion();

    public RadialColorDispersion() {
        super(
                EffectParameters.imageSources.withFixedSize(),
                EffectParameters.intensityParam.withDefault(0.15),
                EffectParameters.hardnessParam.withDefault(0.2),
                EffectParameters.modelTransformParam.withReplacedTags()
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        model.registerFunction(this, "radial-color-dispersion");
        return model.parseEffect("(radial-color-dispersion source1)");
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
    public void applyEffect(Effect param1, EditSession param2) {
        ComposeHelpersKt.handleEffect(param1, param2);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List getExtraInputs() {
        // Maps w in [-1, 1] to triangular weights. Red rises as w falls below 0, green peaks at w
        // = 0, blue rises above 0, and alpha is always 1. For example, w = -0.5 gives (0.5, 0.5,
        // 0, 1).
        return UiUtilsKt.singletonListOf("""
vec4 getRGBWeights(float w) {
    return vec4(
        max(0.0, -w),
        max(0.0, 1.0-abs(w)),
        max(0.0, w),
        1.0
    );
}""");
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // p is pos in model space. The spread k·intensity grows from 0 to full as |p| passes from
        // about hardness to 1. Samples span |p|±spread/2, clamped at 0, and are mapped back to
        // image space. The center returns early because normalize of a zero vector is undefined,
        // and spans no longer than one step return the source unchanged. With sourceDim.y 1000 the
        // step is 0.002, so a span of 0.01 takes 5 samples (never fewer than 3). Squared colors
        // are averaged per channel by weight, then square-rooted.
        return "        vec4 radialColorDispersion(vec2 pos, vec2 outPos, vec2 sourceDim, float intensity, float hardness, mat3 modelTransform) {\n            vec2 p = tf(inverse(modelTransform), pos);\n            float stepLen = 2.0/sourceDim.y;//0.002;\n            \n            if (p.x==0.0 && p.y==0.0) return __source__(pos);\n        \n            float pDist = length(p);\n            float k = smoothstep(hardness*0.999, 1.0, pDist);\n        \n            vec2 dir = normalize(p);\n            vec2 step = dir * stepLen;\n        \n            float distance = k * intensity;\n            float halfDist = distance * .5;\n                        \n            vec4 totalColor = vec4(0.0, 0.0, 0.0, 0.0);\n            vec4 totalW = vec4(0.0, 0.0, 0.0, 0.0);\n            \n            float start = max(0.0, pDist-halfDist);\n            float end = pDist+halfDist;\n            float actualDistance = end-start;\n            if (actualDistance<=stepLen) return __source__(pos);\n            \n//            for(float d = start; d<end; d += stepLen) {\n//                vec2 q = tf(modelTransform, d*dir);\n//                vec4 weights = getRGBWeights((d-start)/actualDistance * 2.0 - 1.0);\n//                totalColor += weights * __source__(q);\n//                totalW += weights;\n//            }\n            vec2 startQ = tf(modelTransform, start*dir);\n            vec2 endQ = tf(modelTransform, end*dir);\n            float n = max(3.0, ceil(actualDistance/stepLen));\n            for(float i=0.0; i<n; ++i) {\n                float k = i/(n-1.0);\n                vec2 q = mix(startQ, endQ, k);\n                vec4 weights = getRGBWeights(k * 2.0 - 1.0);\n                vec4 col = __source__(q);\n                totalColor += weights * col*col;\n                totalW += weights;\n            }\n        \n            vec4 dispersedColor = sqrt(totalColor / totalW); //n * 1.5;\n            //vec4 baseColor = __source__(pos);\n        \n            return dispersedColor;\n        }            ";
    }
}
