/*
 * Overlays several layers of random triangles and pulls each covered pixel toward the source color
 * at its triangle's centroid. The constructor declares the intensity, layer count, seed and
 * transform parameters. createEffect registers the maker and returns a code effect over the first
 * source, and getShaderSource supplies the shader body.
 */
package app.effects6;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;

public final class TriangleFrostingEffect extends GLImageProcedure implements EffectMaker {
    public static final TriangleFrostingEffect INSTANCE = new TriangleFrostingEffect();

    public TriangleFrostingEffect() {
        // Intensity runs from -10 to 10 and starts at 0.25, so values outside 0..1 make mix
        // extrapolate beyond the centroid color; count sets the number of layers, 30 by default.
        super(EffectParameters.imageSourceMapped,
                ColumnLayout.signedRangeOf(-10., 10., EffectParameters.intensityUnit.withDefault(0.25)),
                EffectParameters.countCount.withDefault(30),
                EffectParameters.randomSeedParam,
                ColumnLayout.stepOf(0.1, EffectParameters.modelTransformParam));
    }

    public final ProxyEffect getPlusTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "triangle-frosting");
        return model.createCodeEffect("(triangle-frosting source1)");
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
    public final void applyEffect(Effect $this$applyEffect, EditSession model) {
        ComposeHelpersKt.handleEffect($this$applyEffect, model);
    }
    @Override
    public final boolean isLocked() {
        return true;
    }
    @Override
    public final String getShaderSource(Environment2 environmentRef) {
        // Each layer shifts the inverse-transformed position by 200 times a seeded offset and
        // halves it, so the triangles sit in unit cells two units wide in v, with a, b and c
        // seeded around each cell center. The sample point 2*(a+b+c)/3 - 200*offset undoes that
        // mapping before the transform is applied again. Layers compound: a pixel covered twice at
        // intensity 0.25 keeps 0.75*0.75 = 0.5625 of its original color.
        return "vec4 triangleFrosting(vec2 uv, vec2 outPos, float intensity, int count, float randomSeed, mat3 modelTransform) {\n" +
                "    vec4 col = __source__(uv);\n" +
                "    \n" +
                "    float size = 1.;\n" +
                "    float N = float(count);\n" +
                "    \n" +
                "    vec2 v = tf(inverse(modelTransform), uv);\n" +
                "    for(float i=0.; i<N; ++i) {\n" +
                "        vec2 offset = rand2relSeeded(vec2(i*10., i+2.221), randomSeed) - .5;\n" +
                "        vec2 u = (v + 200.*offset)*.5;\n" +
                "        vec2 id = floor(u);\n" +
                "        vec2 center = id + 0.5;\n" +
                "        vec2 rnd = rand2relSeeded(id, randomSeed);\n" +
                "        vec2 rnd2 = rand2relSeeded(vec2(id.x*1.15, id.y*2.55), randomSeed);\n" +
                "        vec2 a = center + size*(rnd);\n" +
                "        vec2 b = center + size*(fract(rnd*10.) - 0.5);\n" +
                "        vec2 c = center + size*(rnd2);\n" +
                "\n" +
                "        if (inTriangle(u, a, b, c)) {\n" +
                "            col = mix(col, __source__(tf(modelTransform, 2.*(a+b+c)/3.-200.*offset)), intensity);\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    return col;\n" +
                "}";
    }
}
