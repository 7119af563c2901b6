/*
 * Defines an image effect that blends pixels toward a vignette color by their distance from a
 * center. The center and shape come from a transform; all four settings come from vignetteParam.
 * createEffect binds "vignette" and starts an effect over source1.
 */
package app.effect.shader;

import billing.Availability;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import org.jetbrains.annotations.NotNull;

public final class Vignette extends GLImageProcedure implements EffectMaker {

    public static final Vignette INSTANCE = new Vignette();

    public Vignette() {
        super(
            EffectParameters.imageSources,
            EffectParameters.vignetteParam
        );
    }

    @NotNull
    @Override public Effect createEffect(@NotNull EditSession model) {
        model.defineValue(this, "vignette");
        return model.createCodeEffect("(vignette source1)");
    }

    @NotNull
    @Override public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override public void applyEffect(@NotNull Effect procedure, @NotNull EditSession model) {
        ComposeHelpersKt.handleEffect(procedure, model);
    }

    @Override
    public boolean isLocked() { return true; }

    @NotNull
    @Override public String getShaderSource(@NotNull Environment2 context) {
        // The distance is measured after the inverse transform, so the transform sets the
        // vignette's center and radii. k rises from 0 at distance vignette_hardness to the full
        // intensity at distance 1. Capping hardness at 0.9999 keeps the smoothstep edges apart.
        // Example: hardness 0.5 and intensity 1 give k = 0.5 at distance 0.75. Intensity 0 skips
        // the work and returns the source unchanged.
        String source = """
vec4 vignette(vec2 pos, vec2 outPos, float vignette_intensity, float vignette_hardness, vec4 vignette_color, mat3 vignette_transform) {
    vec4 col = __source__(pos);
   \s
    if (vignette_intensity != 0.) {
        float d = length(tf(inverse(vignette_transform), pos));
        float k = vignette_intensity * smoothstep(min(vignette_hardness, 0.9999), 1.0, d);
        col = mix(col, vignette_color, k);
    }
   \s
    return col;
}           \s""";
        return source;
    }
}
