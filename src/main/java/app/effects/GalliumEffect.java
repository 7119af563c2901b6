/*
 * Builds an image effect that moves each sample position several times, each step set by the
 * source colour found at that point, and then samples the source at the final position. The
 * constructor declares the parameters. createEffect registers the effect under an expression name
 * and builds an effect from an expression. getShaderSource supplies the GLSL function that does
 * the per-pixel work. The other overrides pass work to EffectMakerDefaults or return constants.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import billing.Availability;
import expr.Environment2;

import static expr.EffectParameters.*;

public final class GalliumEffect extends GLImageProcedure implements EffectMaker {
    public static final GalliumEffect INSTANCE = new GalliumEffect();

    public GalliumEffect() {
        // The slots follow the shader's argument order after pos and outPos. Iterations default to
        // 10. Intensity defaults to 0.1, with soft limits of ±1 inside hard limits of ±1E06. Angle
        // and the model transform come last.
        super(
                imageSourceMapped.withFixedSize(),
                iterationsParam.withValueOf(10),
                ColumnLayout.withLimits(-1E06, 1E06, ColumnLayout.withSoftLimits(-1.0, 1.0, intensityUnit)).withValueOf(0.1),
                angleParam.withReplacedTags("extra"),
                modelTransformParam
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        // Registration under "gallium" happens before the expression below is built, because that
        // expression calls the effect by that name on source1.
        model.register(this, "gallium");
        return model.effectFromExpression("(gallium source1)");
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.getName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.configure(effect, session);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 engine) {
        // Intensity is split across the iterations, so the defaults give 0.1/10 = 0.01 per step.
        // Each step maps pos into model space and reads a colour there. It blends the colour's
        // channels into a length and two angles, both offset by angle. It then moves pos by
        // nIntens*len*((cos, sin) - 0.5), so each component of one step lies between -1.5 and 0.5
        // times nIntens*len.
        return "            vec4 gallium(vec2 pos, vec2 outPos, int iterations, float intensity, float angle, mat3 modelTransform) {\n                mat3 inverseModelTransform = inverse(modelTransform);\n                float nIntens = intensity / float(iterations);\n                \n                for(int i=0; i<iterations; ++i) {\n                    vec4 col = __source__(tf(inverseModelTransform, pos));\n                    float len = mix(col.r, col.g, col.b);\n                    float ang1 = mix(col.g, col.b, col.r)*PI2 + angle;\n                    float ang2 = mix(col.b, col.r, col.g)*PI2 + angle;\n                    vec2 delta = nIntens * len * (vec2(cos(ang1), sin(ang2)) - 0.5);\n//                    vec2 delta = __source__(tf(inverseModelTransform, pos)).xy * intensity;\n                    pos += delta;                   \n                }\n                \n                return __source__(pos);\n            }            ";
    }

    public ProxyEffect createProxy() {
        // The proxy is built with Availability.Pro; getPriceTier is not used here.
        return EffectMakerDefaults.createProxy(this, Availability.Pro);
    }
}
