/*
 * Zooms an image around the model-space origin by a factor that depends on each point's distance
 * from it, so the scale changes smoothly outward. The parameters, the GLSL function and the
 * "stretch" presets follow the same pattern as the other effects here.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Effect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;

import static app.compose.ColumnLayout.withRange;
import static app.compose.ColumnLayout.limit;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.dampeningParam;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.imageSources;

public final class StretchEffect extends GLImageProcedure implements EffectMaker {

    public static final StretchEffect instance = new StretchEffect();

    public StretchEffect() {
        super(
                imageSources.primary(),
                limit(-100.0, 100.0, intensityParam.withDefault(0.5)),
                dampeningParam.withDefault(0.0),
                modelTransformParam.withClipped(true)
        );
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // Positions are scaled by 2^(-intensity * max(dampening, d)). With the default intensity
        // 0.5 and dampening 0, a point at d = 1 reads from 2^-0.5, about 0.71 of its distance, so
        // the outer area is magnified. Raising dampening to 0.5 gives every point with d < 0.5 the
        // same factor of about 0.84.
        return "vec4 stretch(vec2 uv, vec2 outPos, float intensity, float dampening, mat3 modelTransform) {\n    mat3 t = inverse(modelTransform);\n    vec2 u = tf(t, uv);\n    float d = length(u);\n    u = tf(modelTransform, u * pow(2., -intensity*max(dampening, d)));\n    return __source__(u);\n}";
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        model.defineValue(this, "stretch");

        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
                new Variant("default", "(stretch source1)",
                        false, true, false, false),
                new Variant("preview", "(stretch (checkerboard) :intensity 1.035)",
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

    @Override
    public final void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}
