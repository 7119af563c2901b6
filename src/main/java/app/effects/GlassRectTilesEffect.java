/*
 * Renders the source as rectangular glass tiles whose width-to-height ratio is a parameter. Each
 * tile shows an enlarged view around its centre, with distortion growing near its edges. The
 * constructor declares the parameters. createEffect registers one expression under the effect's
 * name. getShaderSource returns the GLSL function that finds each pixel's tile, measures its
 * distance to the tile border and samples the source through it.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import billing.Availability;
import expr.Environment2;

import static expr.EffectParameters.*;

public final class GlassRectTilesEffect extends GLImageProcedure implements EffectMaker {
    public static final GlassRectTilesEffect INSTANCE = new GlassRectTilesEffect();

    public GlassRectTilesEffect() {
        // The parameters match the hex-tile effect, with an added shapeAspectRatio slot and a
        // model transform scale of 0.1.
        super(
                imageSourceMapped.withFixedSize(),
                ColumnLayout.withSliderRange(-0.5, 0.5, ColumnLayout.withLimits(-10.0, 10.0, intensityParam.withValueOf(0.15))),
                distortionParam.withValueOf(0.05),
                shapeAspectRatioParam.withReplacedTags("extra"),
                ColumnLayout.withSliderRange(0.0, 1.0, ColumnLayout.withSoftLimits(-1.0, 1.0, ColumnLayout.withLimits(-10.0, 10.0, pixelationParam))).withReplacedTags("extra"),
                highFreqColorParam.withReplacedTags("extra"),
                ColumnLayout.withDefaultScale(0.1, modelTransformParam)
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        // Registration comes before the expression below, which uses the registered name as its
        // head.
        model.register(this, "glass-rect-tiles");
        return model.effectFromExpression("(glass-rect-tiles source1)");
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
        // tileDim = (2r/(1+r), 2/(1+r)) keeps width plus height at 2: r = 1 gives 1×1 and r = 3
        // gives 1.5×0.5. The tile centre c rounds v to the nearest multiple of tileDim, and
        // borderDist is the gap to the nearest edge. For example, pos (0.3, -0.1) in a 1×1 tile
        // gives min(0.2, 0.4) = 0.2, so distortion 0.05 yields distort = max(1, 0.25) = 1. The
        // centre, enlargement, edge colour and pixelation then work as in the hex-tile shader.
        return "vec4 glassRectTiles(vec2 uv, vec2 outPos, float intensity, float distortion, float outAspectRatio, float pixelation, vec4 highFreqColor, float shapeAspectRatio, mat3 modelTransform) {\n    mat3 t = inverse(modelTransform);\n    vec2 u = uv;\n    vec2 v = tf(t, uv);\n    \n    vec2 tileDim = vec2(2.*shapeAspectRatio/(1.+shapeAspectRatio), 2./(1.+shapeAspectRatio));\n    \n    float tileSize = length(modelTransform[0].xy) * max(tileDim.x, tileDim.y);\n    float maxTileViewSize = min(outAspectRatio, 1.0);\n    float viewSize = mix(tileSize, maxTileViewSize, intensity);\n    \n    vec2 c = round(v/tileDim) * tileDim;\n    vec2 pos = v - c;\n    float borderDist = min(tileDim.x*.5-abs(pos.x), tileDim.y*.5-abs(pos.y));\n    float distort = max(1.0, distortion/borderDist);\n\n    vec2 center = tf(modelTransform, c) * (tileSize>=maxTileViewSize ? vec2(1.) : (vec2(outAspectRatio, 1.)-viewSize*.5)/(vec2(outAspectRatio, 1.)-tileSize*.5));\n    float scale = viewSize/tileSize;\n    \n    vec4 pixColor = __source__(center);\n    vec2 w = center + mat2(modelTransform)*pos*distort*scale;\n    vec4 col = __source__(w);\n    \n    float hf = 0.;\n    if (highFreqColor.a>0.) {\n        float hfThreshold = 2./highFreqColor.a;\n        hf = smoothstep(hfThreshold, hfThreshold*10.0, distort);\n    }\n    \n    return mergeColor(mix(col, pixColor, pixelation), vec4(highFreqColor.rgb, hf));\n}";
    }
}
