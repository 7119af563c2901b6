/*
 * Renders the source as a grid of hexagonal glass tiles. Each tile shows an enlarged view of the
 * image around its centre, and the distortion grows toward the tile's edges. The constructor
 * declares the parameters. createEffect registers the expression name and offers three named
 * preset expressions. getShaderSource provides the GLSL function that finds each pixel's tile and
 * samples through it.
 */
package app.effects;

import app.collections.MapUtils;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.flow.Flow;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import billing.Availability;
import expr.Environment2;

import static expr.EffectParameters.*;

public final class GlassHexTilesEffect extends GLImageProcedure implements EffectMaker {
    public static final GlassHexTilesEffect INSTANCE = new GlassHexTilesEffect();

    public GlassHexTilesEffect() {
        super(
                imageSourceMapped.withFixedSize(),
                ColumnLayout.withSliderRange(-0.5, 0.5, ColumnLayout.withLimits(-10.0, 10.0, intensityParam.withValueOf(0.15))),
                distortionParam.withValueOf(0.05),
                ColumnLayout.withSliderRange(0.0, 1.0, ColumnLayout.withSoftLimits(-1.0, 1.0, ColumnLayout.withLimits(-10.0, 10.0, pixelationParam))).withReplacedTags("extra"),
                highFreqColorParam.withReplacedTags("extra"),
                ColumnLayout.withDefaultScale(0.2, modelTransformParam)
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.register(this, "glass-hex-tiles");
        // Presets "0" to "2" pass only the keywords they change, such as :intensity, :distortion,
        // :highFreqColor or :modelTransform, after the effect name and source1.
        return model.effectWithNamedVariants(MapUtils.mapOf(new Flow("0", "(glass-hex-tiles source1)"),
                new Flow("1",
                "(glass-hex-tiles source1 :intensity 0.3 :distortion 0.01 :modelTransform (mat3-scale-rotate 0.5 0.7))"),
                new Flow("2",
                "(glass-hex-tiles source1 :distortion 0.5 :highFreqColor (rgba 0.0 0.0 0.0 0.6) :modelTransform (mat3-scale-rotate 0.3 0.0))")));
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
        // viewSize blends from the tile's own size at intensity 0 to min(outAspectRatio, 1) at
        // intensity 1, and scale = viewSize/tileSize enlarges each tile's content. distort =
        // max(1, distortion/borderDist): with distortion 0.05, a point 0.1 from the border gets 1
        // and a point 0.01 away gets 5. The high-frequency colour fades in as distort rises from
        // 2/a to 20/a, which is 4 to 40 for alpha 0.5. Pixelation blends toward the colour sampled
        // at the tile centre.
        return "vec4 glassHexTiles(vec2 uv, vec2 outPos, float intensity, float distortion, float outAspectRatio, float pixelation, vec4 highFreqColor, mat3 modelTransform) {\n    mat3 t = inverse(modelTransform);\n    vec2 u = uv;\n    vec2 v = tf(t, uv);\n    \n    float tileSize = length(modelTransform[0].xy) * 1./SQRT3_2;\n    float maxTileViewSize = min(outAspectRatio, 1.0);\n    float viewSize = mix(tileSize, maxTileViewSize, intensity);\n    \n    HexTile tile = hexTile(v);\n    float distort = max(1.0, distortion/tile.borderDist);\n\n    vec2 center = tf(modelTransform, tile.center) * (tileSize>=maxTileViewSize ? vec2(1.) : (vec2(outAspectRatio, 1.)-viewSize*.5)/(vec2(outAspectRatio, 1.)-tileSize*.5));\n    float scale = viewSize/tileSize;\n    \n    vec4 pixColor = __source__(center);\n    vec2 w = center + mat2(modelTransform)*tile.pos*distort*scale;\n    vec4 col = __source__(w);\n    \n    float hf = 0.;\n    if (highFreqColor.a>0.) {\n        float hfThreshold = 2./highFreqColor.a;\n        hf = smoothstep(hfThreshold, hfThreshold*10.0, distort);\n    }\n    \n    return mergeColor(mix(col, pixColor, pixelation), vec4(highFreqColor.rgb, hf));\n}";
    }

    public ProxyEffect createProxy() {
        // The proxy is built with Availability.Plus.
        return EffectMakerDefaults.createProxy(this, Availability.Plus);
    }
}
