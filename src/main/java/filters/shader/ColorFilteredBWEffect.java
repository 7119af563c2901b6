/*
 * A GPU image effect that converts each pixel to grey as seen through a colour filter, then blends
 * the result with the source by intensity. The shared INSTANCE registers itself as
 * "color-filtered-bw", and createEffect returns a code effect that applies it to source1. Its
 * parameters are the image source, an intensity defaulting to 1.0, and a filter colour defaulting
 * to DefaultShape.DEFAULT_COLOR.
 */
package filters.shader;

import app.effect.GLImageProcedure;

import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;

import app.ui2.ComposeHelpersKt;

import billing.Availability;

import checks.NullChecks;

import expr.EffectParameters;
import expr.Environment2;

public final class ColorFilteredBWEffect extends GLImageProcedure implements EffectMaker {
    public static final ColorFilteredBWEffect INSTANCE = new ColorFilteredBWEffect();

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        model.defineValue(this, "color-filtered-bw");
        return model.createCodeEffect("(color-filtered-bw source1)");
    }

    public ColorFilteredBWEffect() {
        // The intensity and colour entries line up with the shader function's intensity and color
        // arguments.
        super(new Object[]{EffectParameters.imageSourceMapped, EffectParameters.intensityParam.withValueOf(1.0), EffectParameters.colorParam.withValueOf(DefaultShape.DEFAULT_COLOR).withTag("filter")});
    }

    @Override // app.effects2.EffectMaker
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override // app.effects2.EffectMaker
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override // app.effects2.EffectMaker
    public final boolean isLocked() {
        return true;
    }

    @Override // app.effects2.EffectMaker
    public final void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override // app.effect.GLImageProcedure
    public final String getShaderSource(Environment2 env) {
        // Dividing the filter-weighted dot product by the filter's channel total gives a weighted
        // average. The gamma 2^((1.5 - total) / 1.5) is 1 for a total of 1.5 and 0.5 for white
        // (total 3), which brightens the result. A pure red filter (total 1) gives gamma about
        // 1.26, so grey is R^1.26, clamped to 0..1.
        return "vec4 colorFilteredBW(vec2 pos, vec2 outPos, float intensity, vec4 color) {\n    vec4 col = __source__(pos);\n    \n    float g = dot(color.rgb, col.rgb);\n\n    float total = (color.r + color.g + color.b);\n    float gamma = pow(2.0, (1.5-total)/1.5);\n    float grey = clamp(pow(g/total, gamma), 0.0, 1.0);\n\n    return mix(col, vec4(grey, grey, grey, col.a), intensity);\n}            ";
    }
}
