/*
 * Produces a GPU pencil-like texture. It estimates the brightness gradient at each pixel and uses
 * the gradient's strength to set the frequency of Perlin noise sampled in model-transformed
 * coordinates. The noise value mixes color2 toward color1, and the result is merged over the
 * source pixel. Power is set on a logarithmic scale from 0.0001 to 10000 with a default of 0.2,
 * and it shapes how the gradient strength maps to noise frequency.
 */
package app.effects6;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import ranges.Range;

public final class PencilEffect extends GLImageProcedure implements EffectMaker {
    public static final PencilEffect INSTANCE = new PencilEffect();

    public PencilEffect() {
        super(EffectParameters.imageSources,
                EffectParameters.color1Param,
                EffectParameters.color2Param,
                EffectParameters.powerParam.withPoint(new Range(0.0001, 10000.0)).logarithmic().withDefault(Double.valueOf(0.2)),
                EffectParameters.modelTransformParam);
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
    public Effect createEffect(EffectModel model) {
        model.attach(this, "pencil");
        return model.fromExpression("(pencil source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 environment2) {
        // The gradient uses central differences with samples 0.005 apart on each axis. Noise
        // frequency is 100 times length(grad) raised to power. For example, a gradient length of
        // 0.1 at power 0.2 gives about 0.63, so the frequency is about 63. In flat areas the
        // gradient is 0, pow gives 0, and the noise is read at a single point, so the colour there
        // stays uniform.
        return "vec4 pencil(vec2 uv, vec2 outPos, vec4 color1, vec4 color2, float power, mat3 modelTransform) {\n" +
                "    vec4 bkg = __source__(uv);\n" +
                "    float delta = 0.005;\n" +
                "    vec2 step = vec2(delta/2., 0.);\n" +
                "    \n" +
                "    vec2 grad = vec2( // might be smart to use a mip-map\n" +
                "        luma(__source__(uv+step).rgb) - luma(__source__(uv-step).rgb) ,\n" +
                "        luma(__source__(uv+step.yx).rgb) - luma(__source__(uv-step.yx).rgb) );\n" +
                "        \n" +
                "    vec2 dir = tf(inverse(modelTransform), grad);\n" +
                "    \n" +
                "    vec2 u = uv * dir * 3.0;\n" +
                "    //float k = perlinNoise(length(grad) * tf(inverse(modelTransform),uv)*100.);\n" +
                "    //float k = pow(length(grad), power);\n" +
                "    float k = perlinNoise(tf(inverse(modelTransform),uv)*100. * pow(length(grad), power));\n" +
                "            \n" +
                "    vec4 col = mix(color2, color1, k);\n" +
                "    return mergeColor(bkg, col); \n" +
                "    \n" +
                "}            ";
    }
}
