/*
 * Blends an image with copies of itself, each sampled through repeated applications of the inverse
 * model transform, weighting each further copy by another factor of intensity. The shader is
 * registered as the fractalize effect, priced as free, with a Pro variant available.
 */
package app.fractal;

import app.effect.GLImageProcedure;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;

import expr.EffectParameters;
import expr.Environment2;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

public final class Fractalize extends GLImageProcedure implements EffectMaker {
    public static final Fractalize INSTANCE = new Fractalize();

    public Fractalize() {
        super(EffectParameters.imageSourceMapped,
                EffectParameters.intensityParam.withValueOf(0.5),
                EffectParameters.iterationsParam.withValueOf(5),
                EffectParameters.modelTransformParam,
                EffectParameters.viewTransformParam);
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // Copy i is read at the pixel mapped i times by the inverse transform, with weight
        // intensity^i, and the sum is divided by the total weight. The defaults (intensity 0.5, 5
        // iterations) give weights 1, 0.5, 0.25, 0.125 and 0.0625, summing to 1.9375. At least one
        // iteration is needed, or totalK stays 0.
        return "" +
                "vec4 fractalize(vec2 uv, vec2 outPos, float intensity, int iterations, mat3 modelTransform) {\n" +
                "    float totalK = 0.0;\n" +
                "    float k = 1.0;\n" +
                "    vec2 u = uv;\n" +
                "    vec4 total = vec4(0.0);\n" +
                "    mat3 t = inverse(modelTransform);\n" +
                "    for(int i=0; i<iterations; ++i) {\n" +
                "        total += __source__(u)*k;\n" +
                "        totalK += k;\n" +
                "        k *= intensity;\n" +
                "        u = tf(t, u);\n" +
                "    }\n" +
                "    return total/totalK;\n" +
                "}            ";
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "fractalize");
        // source1 is passed as the shader's image input.
        return model.createCodeEffect("(" + "fractalize source1" + ")");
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
    public final void applyEffect(Effect effect, EditSession session) {
        ComposeHelpersKt.defaultConfigureEffect(effect, session);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public final ProxyEffect getProVariant() {
        // Returns this maker wrapped with a Pro license attached.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
