/*
 * Defines an image effect that pulls each pixel toward the palette colors it is close to in RGB.
 * createEffect binds the name "emphasize-palette" and builds an expression over source1 that
 * passes the first preset palette's expression as :palette. The shader reads palette entries from
 * row 0 of the palette texture. It weights each entry by closeness and blends the weighted,
 * colorized result with the original pixel. The colorize helper comes from getExtraInputs.
 */
package app.effect.shader;

import billing.Availability;
import app.effect.GLImageProcedure;
import app.effects2.ColorPalettes;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.SourceImage;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class EmphasizePalette extends GLImageProcedure implements EffectMaker {

    public static final EmphasizePalette INSTANCE = new EmphasizePalette();

    public EmphasizePalette() {
        super(
            EffectParameters.imageSources,
            EffectParameters.paletteParam,
            EffectParameters.intensityParam.withValueOf(0.8).withRandomOffset(),
            EffectParameters.toleranceParam.withValueOf(0.4).withReplacedTags("fine tune"),
            EffectParameters.hardnessParam.withValueOf(0.2).withReplacedTags("fine tune"),
            EffectParameters.saturationParam.withValueOf(0.5).withReplacedTags("fine tune")
        );
    }

    @NotNull
    @Override public Effect createEffect(@NotNull EditSession model) {
        model.defineValue(this, "emphasize-palette");
        // ColorPalettes.presets must be non-empty and its first entry must be a SourceImage.
        // Otherwise get(0) or the cast throws.
        return model.createCodeEffect("(emphasize-palette source1 :palette "+((SourceImage) ColorPalettes.presets.get(0)).expr+")");
    }

    @NotNull
    @Override public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override public void applyEffect(@NotNull Effect procedure, @NotNull EditSession model) {
        ComposeHelpersKt.handleEffect(procedure, model);
    }

    @Override
    public boolean isLocked() { return true; }

    @NotNull
    @Override public List<String> getExtraInputs() {
        // This is the same colorize helper as in EmphasizeColor. It takes the palette entry's hue,
        // blends saturation by the saturation weight, and bends lightness with a gamma driven by
        // the entry's lightness.
        return UiUtilsKt.singletonList("""
vec4 colorize(vec4 sourceColor, vec4 targetColor, float saturation) {
    vec4 hslTarget = rgbToHsl(targetColor);
    vec4 hslSource = rgbToHsl(sourceColor);

    hslSource.r = hslTarget.r; // hue
    hslSource.g = hslTarget.g==0.0 ? 0.0 : hslTarget.g*saturation + hslSource.g*(1.0-saturation);
    float gamma = pow(2.0, (0.5-hslTarget.b)*2.0);
    hslSource.b = pow(hslSource.b, gamma);

    return hslToRgb(hslSource);
}"""
        );
    }


    /**
     * The loop runs paletteDim.x times, one pass per palette entry. An entry closer than
     * tolerance*2.5 in RGB gets a raw weight k = 1 - dist/(tolerance*2.5). k0 starts at 1 and
     * loses each raw k, clamped at 0, so it shows how little the pixel matched overall. Raw
     * weights are then sharpened by the exponent hardness*10 + 0.5.
     */
    @NotNull
    @Override public String getShaderSource(@NotNull Environment2 context) {
        // Defaults traced: tolerance 0.4 gives radius 1.0, and hardness 0.2 gives exponent 2.5. A
        // pixel at distance 0.5 from one entry gets raw k 0.5, so k0 is 0.5 and the weight is
        // about 0.177. The result is halfway between that entry's colorized color and the pixel,
        // then applied at intensity 0.8. If no entry is in range, k0 stays 1 and totalWeight stays
        // 0, so the pixel passes through without the division.
        String source = """
vec4 emphasizePalette(vec2 pos, vec2 outPos, vec2 paletteDim, float intensity, float saturation, float tolerance, float hardness) {
    vec4 inc = __source__(pos);
    vec4 total = vec4(0.0, 0.0, 0.0, 1.0);
    float totalWeight = 0.0;
    float separation = 0.0 + hardness*10.0;

    float k0 = 1.0;
   \s
    int n = int(paletteDim.x);

    for(int i=0; i<n; ++i) {
        vec4 target = __palette__texelFetch__(ivec2(i, 0));

        vec4 contribColor = vec4(0.0, 0.0, 0.0, 1.0);
        float k = 0.0;
        float dist = length((inc-target).rgb);
        float tolerance = tolerance*2.5;//1.74;
        if (dist < tolerance) {
            contribColor = vec4(colorize(inc, target, saturation).rgb, inc.a);
            k = 1.0-dist/tolerance;
        }

        k0 = max(0.0, k0-k);
        k = pow(k, separation+0.5);
        total += k*contribColor;
        totalWeight += k;
    }

    vec4 rgb = k0==1.0 ? inc : mix(total / totalWeight, inc, k0); // weird alpha issue if k0==1.0 not handled separately
    return vec4(mix(inc.rgb, rgb.rgb, intensity), inc.a);
}           \s""";
        return source;
    }
}
