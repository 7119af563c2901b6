/*
 * Posterizes an image to the nearest colour of a palette stored as an image. The shader compares
 * each pixel with every texel in the palette's first row and outputs the closest one. createEffect
 * registers it as "palette-posterize" with a default two-entry palette.
 */
package app.effect.shader;

import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;

import app.effect.GLImageProcedure;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

public final class PalettePosterizeFromImageFunction extends GLImageProcedure implements EffectMaker
{
    public static final PalettePosterizeFromImageFunction INSTANCE = new PalettePosterizeFromImageFunction();

    public PalettePosterizeFromImageFunction()
    {
        super(EffectParameters.imageSourceMapped, EffectParameters.paletteParam);
    }

    @Override
    public String getShaderSource(Environment2 env)
    {
        // The count n comes from the palette's width, and only row 0 is read. Strict < keeps the
        // first of equally close entries, and the output is the palette colour with its own alpha.
        // With a zero width the loop never runs and the source colour is returned unchanged.
        return "vec4 palettePosterizeFromImage(vec2 pos, vec2 outPos, vec2 paletteDim) {\n    vec4 color = __source__(pos);\n    int bestIndex = 0;\n    float bestDistance = 1e9;\n    vec4 bestColor = color;\n    \n    int n = int(paletteDim.x);\n    \n    for(int i=0; i<n; ++i) {\n        vec4 pCol = __palette__texelFetch__(ivec2(i, 0));\n        float distance = colorDistance(color.rgb, pCol.rgb);\n        if (distance < bestDistance) {\n            bestDistance = distance;\n            bestIndex = i;\n            bestColor = pCol;\n        }\n    }\n    return bestColor;\n}";
    }

    @Override
    public Effect createEffect(EditSession model)
    {
        model.defineValue(this, "palette-posterize");
        // The default palette is opaque black and opaque white, so each pixel snaps to whichever
        // one colorDistance rates closer.
        return model.createCodeEffect("(palette-posterize source1 :palette (color-list-to-palette-image (make-color-list (rgba 0.0 0.0 0.0 1.0) (rgba 1.0 1.0 1.0 1.0) )))");
    }

    @Override
    public String getName2()
    {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier()
    {
        return Availability.Free;
    }

    @Override
    public void addNodeInfo(Effect effect, EditSession model)
    {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked()
    {
        return true;
    }
}
