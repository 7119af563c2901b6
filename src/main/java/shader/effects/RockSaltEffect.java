/*
 * Builds a faceted tiling distortion that repeatedly maps the position into a grid of tiles in
 * model space, pushes it away from its tile's centre, optionally throws it outward near tile
 * edges, and maps it back. The source image is read at the last result. The constructor sets
 * defaults, createEffect registers "rock-salt" and its presets, and getShaderSource holds the
 * GLSL.
 */
package shader.effects;

import app.compose.ColumnLayout;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.effect.GLImageProcedure;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

public final class RockSaltEffect extends GLImageProcedure implements EffectMaker {
    public static final RockSaltEffect instance;

    static {
        RockSaltEffect it = new RockSaltEffect();
        instance = it;
    }

    public RockSaltEffect() {
        // Defaults are intensity 0.2, ten iterations, no edge distortion, a 1.0 aspect ratio and
        // the model transform at scale 0.25.
        super(EffectParameters.imageSourceMapped, EffectParameters.intensityParam.withValueOf(Double.valueOf(0.2d)), EffectParameters.iterationsParam.withValueOf(Integer.valueOf(10)), EffectParameters.distortionParam.withValueOf(Double.valueOf(0.0d)), EffectParameters.shapeAspectRatioParam.withValueOf(Double.valueOf(1.0d)), ColumnLayout.withDefaultScale(0.25d, EffectParameters.modelTransformParam));
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    /**
     * "fence" uses columns (-0.1, 0.1) and (-0.1, -0.1), which rotate the tile grid by 135 degrees
     * and scale it by about 0.14. "packed" shrinks tiles to scale 0.02 and doubles the iterations
     * to 20.
     */
    @Override
    public final Effect createEffect(EffectModel effectModel) {
        effectModel.defineValue(this, "rock-salt");
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(rock-salt source1)", false, true, false, false, 52), new Variant("packed", "(rock-salt source1 :modelTransform (mat3 (vec3 0.02 0.0 0.0) (vec3 0.0 0.02 0.0) (vec3 0.0 0.0 1.0)) :iterations 20 :intensity 0.2)", false, false, false, false, 60), new Variant("fence", "(rock-salt source1 :intensity 0.085 :modelTransform (mat3 (vec3 -0.1 0.1 0.0) (vec3 -0.1 -0.1 0.0) (vec3 0.0 0.0 1.0)) :iterations 10)", false, false, false, false, 60)}));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * Tiles are 2 wide and 2*shapeAspectRatio high, and intensity is divided by ten, so the
     * default gives s = 1.02. A point at (1.5, 1) in the tile centred at (1, 1) thus drifts to
     * about (1.61, 1) after ten passes if it stays there. With distortion d, points within d/2 of
     * an edge get a 0..1 ramp r and move outward by tileSize*(1-r)/(0.5+r), twice the tile size at
     * the edge and zero inward. Mapping p back lets each pass choose a new tile.
     */
    @Override
    public final String getShaderSource(Environment2 config) {
        return "vec4 rockSalt(vec2 pos, vec2 outPos, float intensity, int iterations, float shapeAspectRatio, float distortion, mat3 modelTransform) {\n    mat3 inverseModelTransform = inverse(modelTransform);\n    vec2 u = tf(inverseModelTransform, pos);\n\n    float tileWidth = 2.0;\n    float tileHeight = 2.0 * shapeAspectRatio;\n\n    vec2 tileSize = vec2(length(vec2(modelTransform[0][0], modelTransform[1][0])) * tileWidth,\n                         length(vec2(modelTransform[0][1], modelTransform[1][1])) * tileHeight );\n\n    intensity = intensity * 0.1;\n    float s = 1.0 + intensity;\n\n    vec2 tileCenter;\n    vec2 p;\n\n    for(int i=0; i<iterations; ++i) {\n        float row = floor(u.y/tileHeight);\n        float column = floor(u.x/tileWidth);\n\n        tileCenter = vec2((column+0.5) * tileWidth, (row+0.5) * tileHeight);\n\n        vec2 v = u - tileCenter;\n\n        p = (modelTransform * vec3(v*s + tileCenter, 1.0)).xy;\n\n        vec2 r;\n        bool borderX = false;\n        bool borderY = false;\n        if (distortion > 0.0) {\n            float d = distortion;\n            r = v / vec2(tileWidth, tileHeight) + vec2(0.5, 0.5);\n\n            if (r.x < d/2.0) {\n                r.x = 2.0*r.x/d;\n                borderX = true;\n                p.x -= tileSize.x*(1.0-r.x)/(0.5+r.x);\n            }\n            else if (r.x > 1.0-d/2.0) {\n                r.x = 2.0*(1.0-r.x)/d;\n                borderX = true;\n                p.x += tileSize.x*(1.0-r.x)/(0.5+r.x);\n            }\n\n            if (r.y < d/2.0) {\n                r.y = 2.0*r.y/d;\n                borderY = true;\n                p.y -= tileSize.y*(1.0-r.y)/(0.5+r.y);\n            }\n            else if (r.y > 1.0-d/2.0) {\n                r.y = 2.0*(1.0-r.y)/d;\n                borderY = true;\n                p.y += tileSize.y*(1.0-r.y)/(0.5+r.y);\n            }\n        }\n        u = (inverseModelTransform * vec3(p, 1.0)).xy;//p;\n    }\n\n    vec4 outColor = __source__(p);\n   \n    return outColor;           \n}            ";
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
