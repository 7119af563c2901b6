/*
 * Adds Perlin noise to the source image, splitting it between additive and multiplicative grain by
 * a type parameter; createEffect registers the noise function and builds (noise source1).
 */
package render.effect;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import org.jetbrains.annotations.NotNull;

public final class NoiseEffect extends GLImageProcedure implements EffectMaker {
    public static final NoiseEffect instance = new NoiseEffect();

    public NoiseEffect() {
        super(
                EffectParameters.imageSources,
                EffectParameters.intensityParam.withValueOf(0.25),
                EffectParameters.templateOffset.withName("type").withValueOf(0.5),
                EffectParameters.modelTransformParam
        );
    }

    @NotNull
    @Override
    public String getShaderSource(@NotNull Environment2 environment) {
        // Noise coordinates are pos mapped through the inverse model transform, times 300, and pn
        // centres the noise on zero at twice its spread. Type splits four times intensity between
        // the two modes: with type 0.5 and intensity 0.25, both factors are 0.5. The additive term
        // is applied before the multiply, so it is scaled too; alpha is untouched.
        return "vec4 noise(vec2 pos, vec2 outPos, float intensity, float type, mat3 modelTransform) {\n    vec4 col = __source__(pos);\n    \n    vec2 u = tf(inverse(modelTransform), pos) * 300.0;\n    float pn = 2.0 * (perlinNoise(u) - 0.5);\n    \n    float additive = type * intensity * 4.0;\n    float multiplicative = (1. - type) * intensity * 4.0;            \n    \n    col.rgb += additive * pn;\n    col.rgb *= 1.0 + multiplicative * pn;\n    \n    return col;\n}            ";
    }

    @NotNull
    @Override
    public Effect createEffect(@NotNull EditSession model) {
        // Registers this maker under the name noise so the expression below can call it.
        model.defineValue(this, "noise");
        return model.createCodeEffect("(noise source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(@NotNull Effect effect, @NotNull EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }
}
