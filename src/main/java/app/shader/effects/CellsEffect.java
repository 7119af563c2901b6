/*
 * Cell-pattern shader in the style of a Voronoi diagram. Each pixel finds the nearest jittered
 * cell centre in model space and samples the image shifted by that cell's random offset. It can
 * add a lens-like distortion near the centre and blend toward the colour at the centre, which
 * gives a mosaic look. createEffect binds the procedure to the name "cells" and offers three
 * preset variants.
 */
package app.shader.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

public final class CellsEffect extends GLImageProcedure implements EffectMaker {
    public static final CellsEffect instance = new CellsEffect();

    public CellsEffect() {
        // The defaults are intensity 0.1, variability 0.95, no distortion, no radius variability
        // and no perturbation. Pixelation is limited to the range -1..1, and the model transform
        // uses factor 0.2.
        super(new Object[]{EffectParameters.imageSourceMapped.withFixedSize(), EffectParameters.intensityParam.withValueOf(Double.valueOf(0.1d)), EffectParameters.distortionParam.withValueOf(Double.valueOf(0.0d)), EffectParameters.randomSeedParam.withReplacedTags("random"), EffectParameters.variabilityUnitParam.withValueOf(Double.valueOf(0.95d)).withReplacedTags("random"), EffectParameters.radiusVariabilityParam.withValueOf(Double.valueOf(0.0d)), EffectParameters.perturbationParam.withValueOf(Double.valueOf(0.0d)), ColumnLayout.withRange(-1.0d, 1.0d, EffectParameters.pixelationParam.withValueOf(Double.valueOf(0.0d))), ColumnLayout.withFactor(0.2d, EffectParameters.modelTransformParam)});
    }

    public final EffectMakerDelegate getFactory() {
        return new EffectMakerDelegate(this);
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // The nearest-centre search covers a 5x5 block of cells around floor(t), because jitter of
        // up to variability*2 can move a centre into a neighbouring cell. Squared distances are
        // divided by radiusModifier, so cells with a larger modifier win more area. max(0.01, ...)
        // keeps that divisor positive. The threshold equals minRadiusModifier, since radius*0.01
        // is 1. With modifier 1 and k = 0.5, r = 0.5 and dp = distortion. When pixelation is 1,
        // the output is fully the colour sampled at the shifted cell centre.
        return "vec4 cells(vec2 pos, vec2 outPos, float intensity, float distortion, float randomSeed, float variability, float radiusVariability, float perturbation, float pixelation, mat3 modelTransform) {\n    vec2 t = tf(inverse(modelTransform), pos);\n\n    if (perturbation > 0.0) {\n        t += sineSurfaceRand2Seeded(t*(1.0+perturbation*0.00), randomSeed) * 2.5*perturbation;\n    }\n    \n    float ci = floor(t.x);\n    float cj = floor(t.y);\n\n    float k = 0.0;\n\n    vec2 minDelta;\n    float d2min = 1e9;\n    int minI = 0;\n    int minJ = 0;\n    vec2 minCenter;\n    float minRadiusModifier = 1.0;\n\n    for(int j = -2; j <= 2; ++j) {\n        for(int i = -2; i <= 2; ++i) {\n            vec2 center = vec2(float(i)+ci, float(j)+cj);\n            vec2 delta = rand2relSeeded(center, randomSeed);\n            float radiusModifier = max(0.01, 1.0 + (delta.x * radiusVariability));\n            center += vec2(0.5, 0.5) + delta*variability*2.;\n            vec2 d = t - center;\n            float d2 = dot(d, d);\n\n            if (d2/radiusModifier < d2min/minRadiusModifier) {\n                d2min = d2;\n                minI = i;\n                minJ = j;\n                minCenter = center;\n                minDelta = delta;\n                minRadiusModifier = radiusModifier;\n            }\n        }\n    }\n\n    k = sqrt(d2min);\n    k = clamp(k, 0.0, 1.0);\n\n    vec2 delta = minDelta * intensity*2.;\n    vec2 newPos = pos + delta;\n\n    bool distorted = false;\n    if (d2min > 0.0 && distortion > 0.0 && pixelation!=100.0) {\n            vec2 dd = t - minCenter;\n            float radius = 100.0; //???????????\n            float threshold = radius*0.01 * minRadiusModifier;\n            if (k < threshold) {\n                distorted = true;\n                k /= threshold;\n                float r = 1.0-k;\n                float dp = distortion*2. * (1.0-r)/(0.5+r);\n                newPos += dd * dp;\n            }\n    }\n\n\n    vec4 outColor = __source__(newPos);\n\n    if (pixelation != 0.0) {\n        vec2 pixelPos = (modelTransform * vec3(minCenter, 1.0)).xy + delta;\n        outColor = mix(outColor, __source__(pixelPos), pixelation);\n    }\n\n    return outColor;\n}            ";
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    /**
     * Attaches a Pro license, while getPriceTier reports Free.
     */
    public ProxyEffect getTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public Effect createEffect(EditSession drawInfo) {
        n6.b_2.B(drawInfo, "model");
        // Registers this procedure under "cells", the name the variant expressions below call.
        drawInfo.defineValue(this, "cells");

        // The default variant uses plain parameters. "snake" sets intensity to 0, so cells are not
        // shifted, and uses a small uniform scale with distortion. "mosaic" sets pixelation to 1,
        // so every cell takes the colour at its centre.
        return drawInfo.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{
                new Variant("default", "(cells source1)", false, true, false, false, 52),
                new Variant(
                        "snake",
                        "(cells source1"
                        + " :intensity 0.0"
                        + " :modelTransform "
                        + "(mat3 (vec3 0.03499981 0.0 -0.0) (vec3 -0.0 0.03499981 0.0) (vec3 3.8819306E-4 0.0011619297 1.0))"
                        + " :distortion 0.11212853064903854"
                        + ")",
                        false, false, false, false, 60),
                new Variant(
                        "mosaic",
                        "(cells source1"
                        + " :pixelation 1.0"
                        + " :modelTransform "
                        + "(mat3 (vec3 0.022978954 0.0 0.0) (vec3 0.0 0.022978954 -0.0) (vec3 -0.0 0.0 1.0))"
                        + " :variability 0.32531480055588935"
                        + ")",
                        false, false, false, false, 60)
        }));
    }

    @Override
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }
}
