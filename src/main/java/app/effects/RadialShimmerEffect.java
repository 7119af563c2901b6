/*
 * Bends an image by rotating each point around the centre of a unit disc in model space, by an
 * angle that rises and falls with distance from the centre. The constructor declares the
 * parameters, getShaderSource supplies the GLSL function that receives them, and createEffect
 * registers the "radial-shimmer" name before building presets that call it. Points outside the
 * disc are sampled at their own position.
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
import static expr.EffectParameters.countParam;
import static expr.EffectParameters.dampeningParam;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.shapeParam;
import static expr.EffectParameters.imageSources;
import static expr.EffectParameters.spacingParam;
import static app.compose.ColumnLayout.limit;
import static app.compose.ColumnLayout.mapRange;

public final class RadialShimmerEffect extends GLImageProcedure implements EffectMaker {

    public static final RadialShimmerEffect instance = new RadialShimmerEffect();

    public RadialShimmerEffect() {
        // These defaults drive the "smooth" preset, which names no options: 100 rings, intensity
        // 0.15, spacing 0 and dampening 0.5.
        super(
                imageSources.primary(),
                countParam.withDefault(100),
                limit(-10000.0, 10000.0, intensityParam.withDefault(0.15)),
                range(0.0, 1.0,spacingParam).withDefault(0.0),
                dampeningParam.withDefault(0.5).withGroup("extra"),
                mapRange(0.0, 1.0,
                    range(-1.0,1.0, shapeParam)
                ).withDefault(0.15).withGroup("extra"),
                modelTransformParam.withClipped(true)
        );
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // Inside the disc only the angle changes and the radius d is kept, so points slide along
        // circles. With dampening 0.5 the dampen factor is pow(1-d, 1.0), e.g. 0.5 at d = 0.5, so
        // the twist fades to zero at the rim; negative dampening uses pow(d, ...) instead, which
        // grows toward the rim. With spacing 0 the ring coordinate is d-1, so rings are evenly
        // spaced; positive spacing uses a log curve that crowds the rings toward the centre.
        return "vec4 radialShimmer(vec2 uv, vec2 outPos, float spacing, float intensity, int count, float dampening, float shape, mat3 modelTransform) {\n    mat3 t = inverse(modelTransform);\n    vec2 u = uv;\n    vec2 v = tf(t, uv);\n    \n    float d = length(v);\n\n    if (d<1.0) {\n        float dampen = dampening >= 0.0 ? pow(1.0-d, dampening*2.) : pow(d, -dampening*5.);\n        float angle = atan(v.y, v.x);\n        \n        float dd = spacing<=0.0 ? d-1.0 : log((d-1.0)*spacing+1.0)/(spacing);\n        float z = triangleToSquareWave(dd * float(count), shape);\n      \n        float dAngle = intensity * z * dampen;\n        angle += dAngle;\n        u = tf(modelTransform,  d * vec2(cos(angle), sin(angle)));\n    } \n    \n    return __source__(u);\n}";
    }

    @Override
    public final Effect createEffect(EffectModel model) {

        // Registers this procedure under the name that the preset expressions below call, so it
        // comes before they are built.
        model.defineValue(this, "radial-shimmer");

        return model.buildExpressionFromList(
                UiUtilsKt.listOfNonNull(
                        new Variant("wheat", "(radial-shimmer source1 :count 20 :intensity 0.5 :shape -0.5)",
                                false, true, false, false),
                        new Variant("smooth", "(radial-shimmer source1)"),
                        new Variant("square", "(radial-shimmer source1 :count 20 :shape 0.5)"),
                        new Variant("dual", "(radial-shimmer source1 :spacing 1.0 :count 10 :intensity 1.0 :shape 0.5876517808141789 :modelTransform (mat3 (vec3 1.5381621 0.0 0.0) (vec3 0.0 1.5381621 -0.0) (vec3 -0.0 0.0 1.0)) :dampening 0.5)"),
                        new Variant("preview", "(radial-shimmer (polar (smooth-hatch  ) ) :intensity 0.5 :shape -0.5 :count 5 :modelTransform (mat3 (vec3 1.5631224 0.0 0.0) (vec3 0.0 1.5631224 -0.0) (vec3 -0.0 0.0 1.0)) :spacing 0.9893807813155754)",
                        false, false, false, true)
                )
        );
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
        // Wraps this same procedure with Pro availability, alongside the Free tier that
        // getPriceTier reports.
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
