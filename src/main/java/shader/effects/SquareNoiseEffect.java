/*
 * Registers a GPU image effect that overlays square blocks on the input image, drawn over several
 * grid layers at different scales. The constructor declares the user parameters. createEffect
 * binds the name square-noise and offers preset variants as expressions over source1.
 * getShaderSource supplies the GLSL function those expressions evaluate for each output pixel.
 * Random choices in the shader come from the cell id, the layer index and randomSeed, so a cell
 * keeps the same blocks while those inputs stay fixed.
 */
package shader.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import ranges.Range;
import ui2.GlobalUtilsKt;

public final class SquareNoiseEffect extends GLImageProcedure implements EffectMaker {
    public static final SquareNoiseEffect INSTANCE = new SquareNoiseEffect();

    /**
     * count runs from 1 to 20 with a default of 3 and is labelled layers; coverage runs from 0 to
     * 2 with a default of 0.2; depth defaults to 3 within 0.01 to 100 on a log scale. The shader
     * splits colorScheme into five bands of 0.2, and each band picks between two fills using k =
     * 5*colorScheme minus the band index. For example, 0.85 gives k = 0.25, so squares whose rc
     * falls below 0.25 turn white and the rest black.
     */
    public SquareNoiseEffect() {
        super(
            EffectParameters.imageSources,
            ColumnLayout.ranged(1.0, 20.0, EffectParameters.countParam).withDefault(3).withLabel("layers"),
            ColumnLayout.ranged(0.0, 2.0, EffectParameters.coverageParam.withDefault(0.2)),
            EffectParameters.variabilityParam.withGroup("random"),
            EffectParameters.randomSeedParam.withGroup("random"),
            EffectParameters.colorSchemeParam,
            EffectParameters.depthParam.withDefault(3.0).withPoint(new Range(0.01, 100.0)).logarithmic(),
            EffectParameters.modelTransformParam.withUniformScale(0.1)
        );
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // Binds square-noise to this procedure so that the variant expressions below can call it
        // by that name.
        model.defineValue(this, "square-noise");
        // The zero variant sets coverage to 0. That makes noiseSize 0 in the shader, so no offset
        // passes the strict size test and the source shows through unchanged. The other variants
        // trade variability, count, colour band and transform scale.
        return model.buildExpressionFromList(GlobalUtilsKt.listOfNonNull(
            new Variant("zero", "(square-noise source1 :coverage 0.0)", true, false, false, false, 56),
            new Variant("default", "(square-noise source1 :variability 0.2)", false, true, false, false, 52),
            new Variant("snow", "(square-noise source1 :variability 1.0 :coverage 0.26 :depth 10.0 :count 17 :colorScheme 0.2)", false, false, false, false, 60),
            new Variant("break", "(square-noise source1 :variability 0.5 :coverage 1.0 :count 5 :colorScheme 0.4 :modelTransform (mat3-scale-uniform 0.5))", false, false, false, false, 60),
            new Variant("black and white", "(square-noise source1 :variability 1.0 :coverage 0.24 :count 5 :colorScheme 0.85 :modelTransform (mat3-scale-uniform 0.02))", false, false, false, false, 60),
            new Variant("colored", "(square-noise source1 :count 3 :variability 1.0 :coverage 0.4 :count 5 :colorScheme 0.6 :modelTransform (mat3-scale-uniform 0.04))", false, false, false, false, 60)
        ));
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        // Passes handling to the same shared helper that the other effects in this package use.
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Each layer maps uv through the scale s and the inverse model transform, then rounds to
        // the nearest cell id. It tests the offset v against a square of half-width
        // noiseSize*4^(variability*(r-0.5)), so at variability 1 the square ranges from half to
        // double size. Scales follow s = depth^(1-2i/(N-1)): depth 3 with count 3 gives 3, 1 and
        // 1/3, and a single layer uses 1 to avoid dividing by N-1 = 0. At variability 0 no cell is
        // hidden or reseeded, because fract never exceeds 1, and the pow step is skipped below
        // 0.01, where 1/variability would blow up. Each hit overwrites col, so later layers win.
        return "vec4 squareNoise(vec2 uv, vec2 outPos, float depth, int count, float coverage, float variability, float randomSeed, float colorScheme, mat3 modelTransform) {\n" +
               "    vec4 col = __source__(uv);\n" +
               "                \n" +
               "    float baseScale = 10.0;\n" +
               "    int N = count;\n" +
               "    float noiseSize = coverage*0.5;\n" +
               "    \n" +
               "    mat3 invModelTransform = inverse(modelTransform);\n" +
               "    \n" +
               "    for(int i=0; i<N; ++i) {\n" +
               "        float s = N<=1 ? 1.0 : pow(depth, 1.0-2.0*float(i)/float(N-1));\n" +
               "        vec2 u = (invModelTransform * (mat3(s, 0.0, 0.0, 0.0, s, 0.0, 0.0, 0.0, 1.0)) * vec3(uv, 1.0)).xy;\n" +
               "        vec2 id = round(u);\n" +
               "        vec2 v = u-id;\n" +
               "        vec2 rnd = rand2relSeeded(id+float(i)*vec2(4.43, -5.434), randomSeed);\n" +
               "        if (abs(rnd.x-rnd.y)>1.0 - 0.75*variability) rnd = rand2relSeeded(floor(id*0.25)+float(i)*vec2(4.43, -5.434), randomSeed);\n" +
               "        if (abs(rnd.x-rnd.y)>1.0 - 0.75*variability) rnd = rand2relSeeded(floor(id*0.0625)+float(i)*vec2(4.43, -5.434), randomSeed);\n" +
               "        \n" +
               "        bool hide = fract(rnd.x*10.0)>1.0 - 0.5*variability;\n" +
               "        \n" +
               "        if (fract(rnd.x*20.)>1.0 - 0.25*variability) v = abs(v-.12);\n" +
               "        \n" +
               "        vec2 center = variability < 0.01 ? v : v + sign(rnd) * vec2(pow(rnd.x, 1./variability), pow(rnd.y, 1./variability));\n" +
               "        float nSize = noiseSize * pow(4.0, variability * (fract(rnd.y*10.)-.5));\n" +
               "        if (!hide && abs(center.x)<nSize && abs(center.y)<nSize) {\n" +
               "            float k = colorScheme*5.;\n" +
               "            vec4 col1, col2;         \n" +
               "            float rc = fract(rnd.y*10.0+.33);\n" +
               "            if (colorScheme<0.2) {\n" +
               "                col = rc>=k ? vec4(0., 0., 0., 1.) : vec4(1., 1., 1., 1.);\n" +
               "            }\n" +
               "            else if (colorScheme<0.4) {\n" +
               "                k -= 1.;\n" +
               "                col = rc>=k ? vec4(1., 1., 1., 1.) : __source__(u);\n" +
               "            }\n" +
               "            else if (colorScheme<0.6) {\n" +
               "                k -= 2.;\n" +
               "                col = rc>=k ? __source__(u) : __source__(id * 0.731344);\n" +
               "            }\n" +
               "            else if (colorScheme<0.8) {\n" +
               "                k -= 3.;\n" +
               "                col = rc>=k ? __source__(id * 0.731344) : vec4(0., 0., 0., 1.);\n" +
               "            }\n" +
               "            else {\n" +
               "                k -= 4.;\n" +
               "                col = rc>=k ? vec4(0., 0., 0., 1.) : vec4(1., 1., 1., 1.);\n" +
               "            }\n" +
               "        }      \n" +
               "    }\n" +
               "    \n" +
               "    return col;\n" +
               "}            ";
    }

    @Override
    public String getName2() {
        // The display name comes from the class name through the shared helper.
        return ComposeHelpersKt.getClassName(this);
    }

    public final ProxyEffect getProEffect() {
        // Returns this effect wrapped at the Pro availability tier, separate from the Free tier
        // that getPriceTier reports.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
