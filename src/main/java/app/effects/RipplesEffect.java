/*
 * Produces concentric ripples by scaling each point inside a unit disc in model space toward or
 * away from the centre, by a factor that oscillates with distance. The constructor parameters, the
 * GLSL function and the presets registered under "ripples" follow the same pattern as the other
 * effects here. Points at distance 1 or more keep their position.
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
import static app.compose.ColumnLayout.range;
import static app.compose.ColumnLayout.limit;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.countParam;
import static expr.EffectParameters.dampeningParam;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.imageSources;
import static expr.EffectParameters.spacingParam;

public final class RipplesEffect extends GLImageProcedure implements EffectMaker {

    public static final RipplesEffect instance = new RipplesEffect();

    public RipplesEffect() {
        super(
                imageSources.primary(),
                countParam.withDefault(20),
                limit(-10000.0, 10000.0, intensityParam.withDefault(0.15)),
                dampeningParam.withDefault(0.0),
                range(0.0, 1.0,spacingParam).withDefault(0.0),
                modelTransformParam.withClipped(true)
        );
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // The scale factor is 1 + intensity * sin(dd * count * PI) * dampen. With the defaults
        // (count 20, intensity 0.15, spacing 0), dd = d - 1. At d = 0.5 the sine is sin(-10 PI) =
        // 0, so the point does not move. At d = 0.525 the sine is sin(-9.5 PI) = 1, which gives a
        // factor of 1.15. Dampening 0 makes the dampen exponent zero, so the ripples keep the same
        // strength across the disc.
        return "vec4 ripples(vec2 uv, vec2 outPos, float spacing, float intensity, int count, float dampening, mat3 modelTransform) {\n    mat3 t = inverse(modelTransform);\n    vec2 u = uv;\n    vec2 v = tf(t, uv);\n    \n    float d = length(v);\n\n    if (d<1.0) {\n        float dampen = dampening >= 0.0 ? pow(1.0-d, dampening*2.) : pow(d, -dampening*5.);\n        float dd = spacing<=0.0 ? d-1.0 : log((d-1.0)*spacing+1.0)/(spacing);\n        float dilation = 1.0 + intensity * sin(dd * float(count) * PI) * dampen;\n        u = tf(modelTransform,  dilation*v);\n    } \n    \n    return __source__(u);\n}";
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        // Registered first so that the preset expressions below can refer to ripples by name.
        model.defineValue(this, "ripples");

        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
                new Variant("default", "(ripples source1)",
                        false, true, false, false),
                new Variant("exponential", "(ripples source1 :count 5 :intensity 0.5 :spacing 1.0)"),
                new Variant("preview", "(ripples (circle-gradient  :hardness 0.16239169412407997) :count 17 :intensity 0.23360025705384818)",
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
