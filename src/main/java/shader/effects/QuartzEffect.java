/*
 * Defines a displacement effect that repeatedly nudges each sample position by the random offset
 * of its nearest jittered grid cell, then reads the source image at the final position. The
 * constructor sets parameter defaults, createEffect registers the "quartz" name and the preset
 * expressions that call it, and getShaderSource supplies the GLSL function those expressions name.
 */
package shader.effects;

import app.compose.ColumnLayout;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.effect.GLImageProcedure;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

public final class QuartzEffect extends GLImageProcedure implements EffectMaker {
    public static final QuartzEffect instance;

    static {
        QuartzEffect it = new QuartzEffect();
        instance = it;
    }

    public QuartzEffect() {
        // Defaults are intensity 0.02, ten passes, variability 0.95 and the model transform at
        // scale 0.5, and the seed and variability carry the "random" tag.
        super(new Object[]{EffectParameters.imageSourceMapped, EffectParameters.intensityParam.withValueOf(Double.valueOf(0.02d)), EffectParameters.countCount.withValueOf(Integer.valueOf(10)), EffectParameters.randomSeedParam.withReplacedTags("random"), EffectParameters.variabilityUnitParam.withValueOf(Double.valueOf(0.95d)).withReplacedTags("random"), ColumnLayout.withDefaultScale(0.5d, EffectParameters.modelTransformParam)});
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    /**
     * Wraps this effect at the Plus tier, although getPriceTier reports Free.
     */
    public final ProxyEffect createPlusPort() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    /**
     * Each variant expression calls quartz, the name defined just above. "dense" and "packed"
     * shrink the grid to scale 0.1 or 0.2 and lower intensity to 0.005, and "packed" also doubles
     * the passes to 20.
     */
    @Override
    public final Effect createEffect(EffectModel effectModel) {
        effectModel.defineValue(this, "quartz");
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(quartz source1)", false, true, false, false, 52), new Variant("dense", "(quartz source1 :modelTransform (mat3 (vec3 0.1 0.0 0.0) (vec3 0.0 0.1 0.0) (vec3 0.0 0.0 1.0)) :intensity 0.005)", false, false, false, false, 60), new Variant("packed", "(quartz source1 :modelTransform (mat3 (vec3 0.2 0.0 0.0) (vec3 0.0 0.2 0.0) (vec3 0.0 0.0 1.0)) :count 20 :intensity 0.005)", false, false, false, false, 60)}));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * Each pass maps pos through the inverse model transform and scans the 5x5 cells around
     * floor(t). It jitters each centre by its seeded delta times 2*variability and keeps the cell
     * with the least Manhattan distance divided by max(0.01, 1 + delta.x), a clamp that keeps the
     * divisor positive. pos then moves by that cell's delta times 2*intensity, so at intensity
     * 0.02 a delta of (0.5, -0.25) shifts it by (0.02, -0.01), and the passes compound before
     * __source__ samples it.
     */
    @Override
    public final String getShaderSource(Environment2 config) {
        return "vec4 quartz(vec2 pos, vec2 outPos, float intensity, int count, float randomSeed, float variability, mat3 modelTransform) {\n    vec2 origPos = pos;\n\n    for(int ii=0; ii<count; ++ii) {\n        vec2 t = tf(inverse(modelTransform), pos);\n\n        float ci = floor(t.x);\n        float cj = floor(t.y);\n\n        float k = 0.0;\n\n        vec2 minDelta;\n        float d2min = 1000000000.0;\n        int minI = 0;\n        int minJ = 0;\n        vec2 minCenter;\n        float minRadiusModifier = 1.0;\n\n        for(int j = -2; j <= 2; ++j) {\n            for(int i = -2; i <= 2; ++i) {\n                vec2 center = vec2(float(i)+ci, float(j)+cj);\n                vec2 delta = rand2relSeeded(center, randomSeed);\n                float radiusModifier = max(0.01, 1.0 + (delta.x * 1.));\n                center += vec2(0.5, 0.5) + delta*variability*2.;\n                vec2 d = t - center;\n                float d2 = abs(d.x)+abs(d.y);//dot(d, d);\n\n                if (d2/radiusModifier < d2min/minRadiusModifier) {\n                    d2min = d2;\n                    minI = i;\n                    minJ = j;\n                    minCenter = center;\n                    minDelta = delta;\n                    minRadiusModifier = radiusModifier;\n                }\n            }\n        }\n\n        k = sqrt(d2min);\n        k = clamp(k, 0.0, 1.0);\n\n        vec2 delta = minDelta * intensity*2.;\n        vec2 newPos = pos + delta;\n\n        pos = newPos;\n    }\n\n    return __source__(pos);\n}            ";
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}
