/*
 * Reduces an image to a fixed color palette after snapping it to a grid of rectangular pixels,
 * with optional ordered dithering. The shader undoes modelTransform and rounds each point to its
 * grid cell. It samples the source at that cell, adds a pattern offset, and returns the closest
 * palette color. createEffect seeds the palette and pattern that the shader reads through its
 * texelFetch hooks, and buildOutputFrame sizes the output from the first input's bounds.
 */
package app.shader.pixelate;

import app.effect.GLImageProcedure;
import app.effect.ImageView;
import app.effects2.ColorPalettes;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.SourceImage;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EvalContext;
import java.util.ArrayList;
import billing.Availability;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.compose.ColumnLayout;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

public final class DitheredPixelateFilter extends GLImageProcedure implements EffectMaker {

    @NotNull
    public static final DitheredPixelateFilter INSTANCE = new DitheredPixelateFilter();

    public DitheredPixelateFilter() {
        // Dithering amount starts at 0.3. The aspect-ratio parameter is renamed pixelAspectRatio
        // to match the shader argument of that name.
        super(expr.EffectParameters.imageSources,
          expr.EffectParameters.paletteParam.withLabel("palette_8bit"),
          expr.EffectParameters.ditheringPatternParam.withSeed("pattern").withDescription("pattern"),
          expr.EffectParameters.ditheringAmountParam.withDefault(Double.valueOf(0.3)).withIcon("Intensity"),
          ColumnLayout.scaled(0.01, expr.EffectParameters.modelTransformParam),
          expr.EffectParameters.aspectRatioParam.named("pixelAspectRatio")
                  .withSeed("pixel aspect ratio")
                  .withDescription("pixel a/r")
        );
    }

    @Override
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.setupDefault(effect, editSession);
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.register(this, "pixelate-dithered");
        // The starting palette is the first entry of ColorPalettes.presets, so that list must
        // not be empty. The dithering pattern starts at mode 4.
        return model.parseEffect("(pixelate-dithered source1 :palette " + ((SourceImage) ColorPalettes.presets.get(0)).expr +
                       " :ditheringPattern (dithering-pattern :mode 4))");
    }

    /**
     * The GLSL runs in three stages: snap to a cell, dither, and pick the nearest palette entry.
     */
    @NotNull
    @Override
    public final String getShaderSource(@NotNull Environment2 environment) {
        // pixDim keeps the short side of a cell at 1 unit: ratio 2 gives 2x1 cells and ratio 0.5
        // gives 1x2. The pattern is indexed by the cell index modulo its size, so it tiles, and
        // subtracting 0.5 makes mid-gray texels add nothing. Amount 0 skips dithering. The palette
        // search compares RGB only and keeps the first of equal matches. With an empty palette (n
        // is 0), the dithered color is returned unchanged.
        return "vec4 pixelate(vec2 uv, vec2 outPos, mat3 modelTransform, float dithering, vec2 paletteDim, vec2 ditheringPatternDim, float pixelAspectRatio) {\n    vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n    vec2 pixDim = pixelAspectRatio>=1.0 ? vec2(pixelAspectRatio, 1.0) : vec2(1.0, 1.0/pixelAspectRatio);\n    vec2 iPos = round(u/pixDim);\n    vec2 pix = iPos * pixDim; //floor(u+0.5);\n    vec2 v = (modelTransform * vec3(pix.xy, 1.0)).xy;\n    vec4 col = __source__(v);\n    \n    // dithering\n    if (dithering!=0.0) {\n        ivec2 dPos = ivec2(int(mod(iPos.x, ditheringPatternDim.x)), int(mod(iPos.y, ditheringPatternDim.y)));\n        vec4 patternCol = __ditheringPattern__texelFetch__(dPos);\n        col.rgb += dithering * (patternCol.rgb - .5);\n    }\n    \n    int n = int(paletteDim.x);\n    float minDist = 1e9;\n    vec4 bestColor = col;\n\n    for(int i=0; i<n; ++i) {\n        vec4 target = __palette__texelFetch__(ivec2(i, 0));\n\n        float dist = length((col-target).rgb);\n        if (dist < minDist) {\n            minDist = dist;\n            bestColor = target;\n        }\n    }\n    \n    return bestColor;\n\n}            ";
    }

    @NotNull
    @Override
    public final EvalResult buildOutputFrame(@NotNull ArrayList inputInfo, @Nullable Double frameRate, int resultSize, @NotNull Environment2 env, @NotNull EvalContext evalContext) {
        n6.b_2.B(evalContext, "evalContext");
        // inputInfo must hold at least one entry that is an ImageView, or get or the cast throws.
        Object value = inputInfo.get(0);
        n6.b_2.y(value);
        // The output keeps the first input's bounds, and its pixel size comes from their getArea()
        // value combined with resultSize.
        Bounds2D bounds = ((ImageView)value).image.frame.bounds;
        return new EvalResult(n6.b_2.Z(bounds.getArea(), resultSize).toSize(), bounds);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }
}
