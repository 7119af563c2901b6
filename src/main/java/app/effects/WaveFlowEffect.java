/*
 * Distorts the source by sending each sample position through repeated wave passes, then sampling
 * the source at the result. Each pass bends the position vertically in a rotated, scaled or
 * shifted pattern space and then maps it back. The constructor declares the parameters.
 * createEffect registers the name and offers a default and a preview variant. getShaderSource
 * supplies the GLSL loop.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import billing.Availability;
import app.imagefx.ui.UiUtilsKt;
import expr.Environment2;

import static expr.EffectParameters.*;

public final class WaveFlowEffect extends GLImageProcedure implements EffectMaker {
    public static final WaveFlowEffect INSTANCE = new WaveFlowEffect();

    public WaveFlowEffect() {
        // Iterations default to 30 and variability to 0.35. Variability and randomSeed carry the
        // "random" tag.
        super(imageSourceMapped.withFixedSize(),
                iterationsParam.withValueOf(30),
                intensityScaled.withValueOf(1.0),
                balanceSymmetricParam,
                angleParam, variabilityUnitParam.withValueOf(0.35).withReplacedTags("random"), randomSeedParam.withReplacedTags("random"),
                ColumnLayout.withDefaultScale(0.1, modelTransformArea),
                viewTransformParam
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.register(this, "wave-flow");
        // The preview variant uses a generated hue-shift-bands of circle-gradient input in place
        // of source1, with its own intensity and model scale.
        return model.effectWithVariants(UiUtilsKt.listOf(new Variant[]{new Variant("default", "(wave-flow source1)", false, true, false, false, 52),
                new Variant("preview",
                "(wave-flow (hue-shift-bands (circle-gradient  :hardness 0.18529436410951206) ) :intensity 0.5426184283800364 :modelTransform (mat3 (vec3 0.05462555 -0.0 0.0) (vec3 0.0 0.05462555 0.0) (vec3 0.0 0.0 1.0)))",
                false, false, false, true, 28)}));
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
        // modelTransform2 keeps the model's x-axis length as its scale and keeps its translation,
        // but sets the axes at 45 degrees. The passes alternate between modelTransform and
        // modelTransform2, since j==(j/2)*2 holds only for even j. Positive balance shifts pass j
        // by j*bTranslate. Negative balance scales pass j by 0.999^(|balance|*100*j), so balance
        // -0.5 at j = 10 gives about 0.61. Each pass splits x into cells four units wide and picks
        // a seeded random value per cell. That value is blended toward the neighbour's by 2*di*di,
        // so both cells agree at their shared edge. The pass then offsets y by
        // sin(xx*PI)*intensity*(1+20*variability*var).
        return "vec4 waveFlow(vec2 uv, vec2 outPos, int iterations, float intensity, float balance, float angle, float variability, float randomSeed, mat3 modelTransform) {\n    float mtScale = length(modelTransform[0].xy);\n    float mt2k = mtScale*SQRT2_2; // (cos(pi/4)==sin(pi/4))\n    mat3 modelTransform2 = mat3(vec3(mt2k, mt2k, 0.), vec3(-mt2k, mt2k, 0.), modelTransform[2]);\n    \n    vec2 u = uv;\n        \n    mat3 rotMat = mat3(cos(angle), sin(angle), 0.0, -sin(angle), cos(angle), 0.0, 0.0, 0.0, 1.0);\n\n    mat3 inverseTransform = inverse(modelTransform);\n    mat3 inverseTransform2 = inverse(modelTransform2);\n    mat3 invTransf = inverseTransform;\n    mat3 transf = modelTransform;\n    vec2 bTranslate = (balance > 0.0 ? balance : 0.0) * vec2(cos(balance*10.), sin(-balance*10.));\n\n    for(int j=0; j<iterations; ++j) {\n        vec2 translate = bTranslate*float(j); //u_Balance > 0.0 ? u_Balance*0.005*float(j) : 0.0;\n        float scale = balance < 0.0 ? pow(0.999, abs(balance)*100.*float(j)) : 1.0;\n        mat3 ts = mat3(scale, 0.0, 0.0, 0.0, scale, 0.0, 0.0, 0.0, 1.0);\n        mat3 invts = mat3(1.0/scale, 0.0, 0.0, 0.0, 1.0/scale, 0.0, 0.0, 0.0, 1.0);\n        mat3 tt = mat3(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, translate.x, translate.y, 1.0);\n        mat3 invtt = mat3(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, -translate.x, -translate.y, 1.0);\n        mat3 t1 = ts* modelTransform * tt;\n        mat3 invt1 = invtt * inverseTransform * invts;\n        mat3 t2 = ts * modelTransform2 * tt;\n        mat3 invt2 = invtt * inverseTransform2 * invts;\n\n        mat3 invTransf = (j==(j/2)*2) ? invt1 : invt2;\n        //        mat3 invTransf = u_InverseModelTransform;\n        u = (invTransf * vec3(u, 1.0)).xy;\n\n        float d = u.x;\n\n        float N = 4.0;\n        float xx = u.x/N;\n        float i = floor(xx);\n        float di = xx - i;\n\n        vec2 rnd = rand2relSeeded(vec2(i, i), randomSeed);\n        vec2 rnd2;\n        float var = rnd.x;\n        if (di<0.5) {\n            rnd2 = rand2relSeeded(vec2(i-1.0, i-1.0), randomSeed);\n            di = 0.5-di;\n        }\n        else {\n            rnd2 = rand2relSeeded(vec2(i+1.0, i+1.0), randomSeed);\n            di = di-0.5;\n        }\n        var = mix(var, rnd2.x, di*di*2.0);\n\n        float magnitude = intensity * (1.0 + ((variability*10.) * (var)*2.0));\n        float dy =  sin(xx*PI) * magnitude;\n\n        mat3 transf = (j==(j/2)*2) ? t1 : t2;\n        u = (transf * vec3(u.x, u.y+dy, 1.0)).xy;\n\n        invTransf = invTransf * 0.9;\n        transf = rotMat / 0.9;\n    }\n\n    return __source__(u);\n}";
    }

    public ProxyEffect createProxy() {
        // The proxy is built with Availability.Plus.
        return EffectMakerDefaults.createProxy(this, Availability.Plus);
    }
}
