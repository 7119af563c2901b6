/*
 * Renders fractal Perlin noise as a blend between two colours. The GLSL function sums octaves
 * layers of perlinNoise, each at half the previous weight and at coordinates rotated and scaled by
 * 2.1111. It then divides by the summed weights before mixing color1 toward color2.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

public final class PerlinNoiseEffect extends ShaderInputs implements EffectMaker {
    public static final PerlinNoiseEffect INSTANCE = new PerlinNoiseEffect();

    public PerlinNoiseEffect() {
        super(
                EffectParameters.octavesParam.withValueOf(1),
                EffectParameters.color1Param,
                EffectParameters.color2Param,
                EffectParameters.viewTransformParam.withUniformScale(0.1)
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "perlin-noise");
        return model.createCodeEffect("(perlin-noise)");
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
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // The matrix columns are (sin 1, cos 1) and (-cos 1, sin 1), a rotation by one radian
        // scaled by 2.1111 for each octave. The weights run 1, 0.5, 0.25, so three octaves total
        // 1.75, and the division keeps x on the scale of a single octave. mix gives color1 at x =
        // 0 and color2 at x = 1.
        return "vec4 perlinNoise(vec2 pos, vec2 outPos, mat3 viewTransform, int octaves, vec4 color1, vec4 color2) {\n" +
                "    vec2 uv = pos;\n" +
                "    mat2 transform = 2.1111*mat2(sin(1.), cos(1.), -cos(1.), sin(1.));\n" +
                "    \n" +
                "    float k = 1.;\n" +
                "    float x = 0.;\n" +
                "    float total = 0.;\n" +
                "    \n" +
                "    for(int i=0; i<octaves; ++i) {\n" +
                "        x += k * perlinNoise(uv);\n" +
                "        total += k;\n" +
                "        k *= 0.5;\n" +
                "        uv = transform * uv;\n" +
                "    }\n" +
                "    \n" +
                "    x /= total;\n" +
                "\n" +
                "    return mix(color1, color2, x);\n" +
                "}\n";
    }
}
