/*
 * Cuts the image into triangular tiles. Each tile shows a magnified view of the source around its
 * own center, warped near the tile edges, optionally flattened toward the center color and tinted
 * where the warp is strong. The constructor fixes the parameters and their defaults. createEffect
 * registers the symbol glass-triangle-tiles and offers preset expressions built on it.
 * getShaderSource returns the GLSL function that does the per-pixel work, while naming and
 * applying effects are handed to EffectMakerDefaults.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.EffectMakerDefaults;

/**
 * Tile image with triangles
 */

public final class GlassTriangleTiles extends GLImageProcedure implements EffectMaker {
    public static final GlassTriangleTiles INSTANCE = new GlassTriangleTiles();

    public GlassTriangleTiles() {
        // Intensity defaults to 0.15 and distortion to 0.05. Pixelation and highFreqColor are
        // re-tagged extra, and modelTransform gets the initial value 0.2.
        super(
            EffectParameters.imageSourceMapped.withFixedSize(),
            ColumnLayout.withSliderRange(-.5, .5,
                ColumnLayout.withOuterRange(-10., 10.,
                    EffectParameters.intensityParam.withValueOf(.15)
                )
            ),
            EffectParameters.distortionParam.withValueOf(.05),
            ColumnLayout.withSliderRange(0., 1.,
                ColumnLayout.withInnerRange(-1., 1.,
                    ColumnLayout.withOuterRange(-10., 10.,
                        EffectParameters.pixelationParam
                    )
                )
            ).withReplacedTags("extra"),
            EffectParameters.highFreqColorParam.withReplacedTags("extra"),
            ColumnLayout.withInitialValue(
                0.2,
                EffectParameters.modelTransformParam
            )
        );
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.effectName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public Effect createEffect(EditSession model
    ) {
        // Binds this maker to glass-triangle-tiles, the symbol at the head of every expression
        // string below, so a rename has to change both.
        model.defineValue(this, "glass-triangle-tiles");

        // Each Variant pairs a label with an expression. Keywords such as :intensity override the
        // constructor defaults, and omitted ones keep them. Only default sets the second flag and
        // only preview the fourth.
        return model.buildExpressionFromList(
            UiUtilsKt.listOfNonNull(
                new Variant(
                    "default",
                    "(glass-triangle-tiles source1)",
                    false,
                    true,
                    false,
                    false,
                    52
                ),
                new Variant(
                    "1",
                    "(glass-triangle-tiles source1 :intensity 0.3 :distortion 0.01 :modelTransform (mat3-scale-rotate 0.5 0.7))",
                    false,
                    false,
                    false,
                    false,
                    60
                ),
                new Variant(
                    "2",
                    "(glass-triangle-tiles source1 :distortion 0.5 :highFreqColor (rgba 0.0 0.0 0.0 0.6) :modelTransform (mat3-scale-rotate 0.3 0.0))",
                    false,
                    false,
                    false,
                    false,
                    60
                ),
                new Variant(
                    "preview",
                    "(glass-triangle-tiles source1 :intensity 0.3 :distortion 0.1 :modelTransform (mat3-scale-uniform 0.5))",
                    false,
                    false,
                    false,
                    true,
                    28
                )
            )
        );
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.applyEffect(effect, session);
    }

    public ProxyEffect getProduct() {
        // The proxy product is tied to the Plus tier, while getPriceTier reports Free.
        return EffectMakerDefaults.proxyProduct(this, Availability.Plus);
    }

    /**
     * v is uv passed through tf with the inverted model transform, and triangleTile(v) supplies
     * tile.center, tile.pos and tile.borderDist. The source is read twice: at the mapped tile
     * center and at an offset from it scaled by distort and scale. Pixelation 0 keeps the warped
     * sample and 1 keeps the flat center color, and mergeColor then adds highFreqColor.rgb with
     * weight hf.
     */
    @Override
    public String getShaderSource(Environment2 environment) {
        // viewSize blends tileSize toward min(outAspectRatio, 1) by intensity: tileSize 0.2,
        // aspect 1.5 and intensity 0.15 give 0.2 + 0.8*0.15 = 0.32, so scale = 1.6. distort =
        // max(1, distortion/borderDist) rises above 1 only where borderDist is small, for example
        // 0.05/0.01 = 5. When viewSize exceeds tileSize, centers are pulled in, here
        // (1-0.16)/(1-0.1) ≈ 0.93 vertically. The a>0 test keeps 2/a from dividing by zero; a =
        // 0.6 ramps hf between distort 3.33 and 33.3.
        return "vec4 glassTriangleTiles(vec2 uv, vec2 outPos, float intensity, float distortion, float outAspectRatio, float pixelation, vec4 highFreqColor, mat3 modelTransform) {\n"
            + "    mat3 t = inverse(modelTransform);\n"
            + "    vec2 u = uv;\n"
            + "    vec2 v = tf(t, uv);\n"
            + "    \n"
            + "    float tileSize = length(modelTransform[0].xy) * 1./SQRT3_2;\n"
            + "    float maxTileViewSize = min(outAspectRatio, 1.0);\n"
            + "    float viewSize = mix(tileSize, maxTileViewSize, intensity);\n"
            + "    \n"
            + "    TriangleTile tile = triangleTile(v);\n"
            + "    float distort = max(1.0, distortion/tile.borderDist);\n"
            + "\n"
            + "    vec2 center = tf(modelTransform, tile.center) * (tileSize>=maxTileViewSize ? vec2(1.) : (vec2(outAspectRatio, 1.)-viewSize*.5)/(vec2(outAspectRatio, 1.)-tileSize*.5));\n"
            + "    float scale = viewSize/tileSize;\n"
            + "    \n"
            + "    vec4 pixColor = __source__(center);\n"
            + "    vec2 w = center + mat2(modelTransform)*tile.pos*distort*scale;\n"
            + "    vec4 col = __source__(w);\n"
            + "    \n"
            + "    float hf = 0.;\n"
            + "    if (highFreqColor.a>0.) {\n"
            + "        float hfThreshold = 2./highFreqColor.a;\n"
            + "        hf = smoothstep(hfThreshold, hfThreshold*10.0, distort);\n"
            + "    }\n"
            + "    \n"
            + "    return mergeColor(mix(col, pixColor, pixelation), vec4(highFreqColor.rgb, hf));\n"
            + "}";
    }
}
