/*
 * Ripples an image along a horizontal line in model space by shifting each point's y with a
 * periodic wave in x, whose profile is set by shape. The constructor, the GLSL function and the
 * "shimmer" presets follow the same pattern as the other effects here. Unlike the disc-based
 * effects there is no radius cutoff, and dampening is the only falloff.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Effect;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;

import static app.compose.ColumnLayout.withRange;
import static app.compose.ColumnLayout.range;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.shapeParam;
import static app.compose.ColumnLayout.limit;
import static app.compose.ColumnLayout.mapRange;
import static expr.EffectParameters.dampeningParam;
import static expr.EffectParameters.imageSources;

public final class ShimmerEffect extends GLImageProcedure implements EffectMaker {

    public static final ShimmerEffect instance = new ShimmerEffect();

    public ShimmerEffect() {
        // The default model transform is a uniform scale of 1, so with no options the wave runs
        // along the image's own x axis.
        super(
                imageSources.primary(),
                limit(-10000.0, 10000.0, range(-10.0,10.0, intensityParam.withDefault(1.0))),
                dampeningParam.withDefault(0.0).withGroup("extra"),
                mapRange(0.0, 1.0,
                        range(-1.0,1.0, shapeParam)
                ).withDefault(0.15),
                modelTransformParam.withDefault(UiUtilsKt.uniformScaleMatrix(1.0))
        );
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // The shift is intensity * wave * weight * 0.05 in model units, so intensity 1 at a wave
        // peak of 1 moves a point by 0.05. When dampening is 0 the weight is 1 everywhere.
        // Otherwise the weight comes from smoothstep on |v.x| with bounds 5/dampening and
        // 0.5/dampening, and both bounds move toward the centre line as dampening grows.
        return "vec4 shimmer(vec2 uv, vec2 outPos, float intensity, float dampening, float shape, mat3 modelTransform) {\n    vec2 v = tf(inverse(modelTransform), uv);\n    float d = dampening==0.0 ? 1.0 : smoothstep(5.0/dampening, 0.5/dampening, abs(v.x));\n    v.y += intensity * triangleToSquareWave(v.x*20.0+1.0, shape) * d * 0.05; \n    vec2 u = tf(modelTransform,  v);\n         \n    return __source__(u);\n}";
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        model.defineValue(this, "shimmer");

        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
                new Variant("spiked", "(shimmer source1 :intensity 2.0 :shape -0.5)",
                        false, true, false, false),
                new Variant("triangle", "(shimmer source1 :shape 0.0)"),
                new Variant("smooth", "(shimmer source1)"),
                new Variant("square", "(shimmer source1 :shape 0.5)"),
                new Variant("preview", "(shimmer :intensity 1.5 :shape -0.5 (image-view  :image (smooth-hatch  :viewTransform (mat3 (vec3 0.0 0.08 0.0 ) (vec3 0.08 0.0 0.0 ) (vec3 0.0 0.0 1.0 ) ) :procedural #t) ))",
                        false, false, false, true)
        ));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final ProxyEffect getProDefinition() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public final void applyEffect(Effect paramEffect, EffectModel paramEffectModel) {
        ComposeHelpersKt.handleEffect(paramEffect, paramEffectModel);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}
