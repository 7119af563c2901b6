/*
 * Posterizes against a fixed-size palette passed as a uniform array of 64 colours instead of a
 * palette image, returning the palette entry nearest to each pixel. createEffect registers it as
 * "palette-posterize-lp" and returns a plain call with no palette argument.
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

public final class PalettePosterizeFunction extends GLImageProcedure implements EffectMaker
{
    public static final PalettePosterizeFunction INSTANCE = new PalettePosterizeFunction();

    public PalettePosterizeFunction()
    {
        super(EffectParameters.imageSourceMapped, EffectParameters.paletteColorsParam);
    }

    @Override
    public String getShaderSource(Environment2 env)
    {
        // palette.length() is the declared 64, so all 64 entries are compared on every pixel. Ties
        // keep the lowest index, and the returned colour carries the palette entry's alpha.
        return "vec4 palettePosterize(vec2 pos, vec2 outPos, vec4[64] palette) {\n    vec4 color = __source__(pos);\n    int bestIndex = 0;\n    float bestDistance = 1e9;\n    for(int i=0; i<palette.length(); ++i) {\n        float distance = colorDistance(color.rgb, palette[i].rgb);\n        if (distance < bestDistance) {\n            bestDistance = distance;\n            bestIndex = i;\n        }\n    }\n    return palette[bestIndex];\n}";
    }

    @Override
    public Effect createEffect(EditSession model)
    {
        model.defineValue(this, "palette-posterize-lp");
        return model.createCodeEffect("(palette-posterize-lp source1)");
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
