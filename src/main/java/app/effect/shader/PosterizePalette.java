/*
 * Defines a GPU posterize effect that snaps each pixel, after color adjustment, to the nearest
 * color in a palette image. createEffect registers "posterize-palette" and then has an
 * EffectCallbacks instance register into the session's lisp environment. It then parses a call to
 * "posterize-palette-b", not to the name registered here, with :palette set to the expression of
 * the first classic palette. getProTier offers the same effect under a Pro license.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.ColorPalettes;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.SourceImage;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.dispatch2.EffectCallbacks;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.jvm.internal.Intrinsics;

public final class PosterizePalette extends GLImageProcedure implements EffectMaker {
    public static final PosterizePalette instance = new PosterizePalette();

    public PosterizePalette() {
        super(
                EffectParameters.imageSources,
                EffectParameters.paletteParam,
                EffectParameters.intensityParam.withDefault(1.).asPrimary(),
                EffectParameters.brightnessParam.withDefault(0.).withGroup("fine tune"),
                EffectParameters.saturationParam.withDefault(0.).withGroup("fine tune"),
                EffectParameters.hueParam.withDefault(0.).withGroup("fine tune")
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        model.registerFunction(this, "posterize-palette");
        new EffectCallbacks(13, this).registerEffect(model.lispEnv);
        // The first classic palette is cast to SourceImage and its expr text is spliced into the
        // call. This throws if that list is empty or its first element is another type.
        return model.parseEffect("(posterize-palette-b source1 :palette " + ((SourceImage) ColorPalettes.classicPalettes.get(0)).expr + ")");
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }


    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect param1, EditSession param2) {
        ComposeHelpersKt.handleEffect(param1, param2);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * Returns a ProxyEffect for this effect tagged with Availability.Pro, separate from the Free
     * tier that getPriceTier reports.
     */
    public ProxyEffect getProTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // paletteDim.x is read as the color count, so the palette must be a width-by-1 image with
        // one color per texel. The loop keeps the texel with the smallest RGB distance, ignoring
        // alpha. The strict < means that on a tie the earlier texel wins. If the palette is empty,
        // bestColor stays the adjusted pixel, and intensity then blends between that pixel and the
        // chosen color.
        return "vec4 posterizePalette(vec2 pos, vec2 outPos, vec2 paletteDim, float intensity, float saturation, float brightness, float hue) {\n    vec4 col = adjustColor(__source__(pos), brightness, 1.0, 0.0, 0.0, saturation, hue, vec4(0.0));\n                \n    int n = int(paletteDim.x);\n    float minDist = 1e9;\n    vec4 bestColor = col;\n\n    for(int i=0; i<n; ++i) {\n        vec4 target = __palette__texelFetch__(ivec2(i, 0));\n\n        float dist = length((col-target).rgb);\n        if (dist < minDist) {\n            minDist = dist;\n            bestColor = target;\n        }\n    }\n\n    return mix(col, bestColor, intensity);\n}            ";
    }
}
