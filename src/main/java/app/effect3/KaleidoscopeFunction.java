/*
 * Registers a GPU mirror-kaleidoscope effect that folds the plane around the origin into
 * spikeCount sectors, each mirrored in half. createEffect offers five presets. getShaderSource
 * supplies a function that folds the angle, optionally skews it by offset, rebuilds the point at
 * its original distance, and applies the inverse model transform and a stretch falloff before
 * sampling.
 */
package app.effect3;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import org.jetbrains.annotations.NotNull;
import billing.Availability;

import java.util.List;

public final class KaleidoscopeFunction extends GLImageProcedure implements EffectMaker {
    public static final KaleidoscopeFunction INSTANCE = new KaleidoscopeFunction();

    public KaleidoscopeFunction() {
        // spikeCount defaults to 6, and offset and stretch have their tags replaced by "extra".
        super(EffectParameters.imageSourceMapped.withFixedSize(), EffectParameters.spikeCountParam.withValueOf(6), EffectParameters.offsetParam.withReplacedTags("extra"),
              EffectParameters.stretchParam.withReplacedTags("extra"), EffectParameters.aspectRatioParam, EffectParameters.modelTransformParam, EffectParameters.viewTransformParam);
    }

    @NotNull
    @Override
    public final Effect createEffect(@NotNull EffectModel model) {
        String opName = "kaleidoscope";
        model.defineValue(this, opName);
        // "6 fold" relies on the spikeCount default of 6; the other presets override spikeCount,
        // the two transforms or stretch.
        List<Variant> variants = UiUtilsKt.listOfNonNull(
                new Variant("square", "(kaleidoscope source1 :spikeCount 4 :modelTransform (mat3 (vec3 0.56 -0.56 0.0) (vec3 0.56 0.56 -0.0) (vec3 -0.5 -1.1 1.0)) :viewTransform (mat3 (vec3 0.7071067811865476 -0.7071067811865476 0.0) (vec3 0.7071067811865476 0.7071067811865476 -0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60),
                new Variant("6 fold", "(kaleidoscope source1)", false, true, false, false, 52),
                new Variant("8 fold", "(kaleidoscope source1 :spikeCount 8)", false, false, false, false, 60),
                new Variant("many fold", "(kaleidoscope source1 :spikeCount 100)", false, false, false, false, 60),
                new Variant("stretch", "(kaleidoscope source1 :stretch 0.6)", false, false, false, false, 60)
        );
        Effect effect = model.buildExpressionFromList(variants);
        return effect;
    }

    @NotNull
    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(@NotNull Effect effect, @NotNull EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public final String getShaderSource(@NotNull Environment2 env) {
        // The angle is measured from +y with abs, which folds left onto right, and is then reduced
        // to its sector: index counts whole periods, and a remainder past halfPeriod is mirrored.
        // With offset 0, both branches leave a unchanged within [0, halfPeriod]; a nonzero offset
        // shifts the start of the range by offset·index or offset·(index+1). The point is rebuilt
        // at distance d with angle a from +x, passed through the inverse model transform and
        // scaled by 2^(−stretch·d): stretch 0.6 at d 1 scales it by about 0.66.
        String src = "        vec4 kaleidoscope(vec2 uv, vec2 outPos, int spikeCount, mat3 modelTransform, float offset, float stretch) {\n" +
                "            vec2 u = uv;//(inverse(modelTransform) * vec3(uv, 1.0)).xy;\n" +
                "            float a = abs(atan(u.x, u.y));\n" +
                "            float period = PI2 / float(spikeCount);\n" +
                "            float halfPeriod = period * 0.5;\n" +
                "            float index = floor(a/period);\n" +
                "            a = mod(a, period);\n" +
                "            if (a>halfPeriod) {\n" +
                "                a = period - a;\n" +
                "                a = mix(offset*(index+1.0), halfPeriod+offset*(index+1.0), a/halfPeriod);\n" +
                "            }\n" +
                "            else {\n" +
                "                a = mix(offset*index, halfPeriod+offset*(index+1.0), a/halfPeriod);\n" +
                "            }\n" +
                "//            if (a>halfPeriod) {\n" +
                "//                a = period - a;\n" +
                "//                a = mix(0.0, halfPeriod, a/halfPeriod);\n" +
                "//            }\n" +
                "//            else {\n" +
                "//                a = mix(0.0, halfPeriod, a/halfPeriod);\n" +
                "//            }\n" +
                "            float d = length(u);\n" +
                "            u = d*vec2(cos(a), sin(a));\n" +
                "            u = (inverse(modelTransform) * vec3(u, 1.0)).xy  * pow(2., -stretch*max(0., d));\n" +
                "            return __source__(u);\n" +
                "        }            ";
        return src;
    }
}
