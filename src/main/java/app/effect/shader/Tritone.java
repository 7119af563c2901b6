/*
 * Defines an image effect that maps each pixel's luma onto a gradient running black, first color,
 * second color, white, then mixes it with the original by intensity. Both colors are converted to
 * HSLuv with their saturation scaled by the saturation parameter. Their positions on the luma axis
 * move from fixed thirds toward their own HSLuv lightness as normalization goes from 0 to 1.
 * getRequiredTier attaches the Plus level.
 */
package app.effect.shader;

import billing.Availability;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.compose.ColumnLayout;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import org.jetbrains.annotations.NotNull;

public final class Tritone extends GLImageProcedure implements EffectMaker {

    public static final Tritone INSTANCE = new Tritone();

    public Tritone() {
        super(
            EffectParameters.imageSources,
            EffectParameters.intensityParam.withRandomOffset().withValueOf(1.0),
            EffectParameters.color1Param.withValueOf(DefaultShape.PRIMARY_COLOR),
            EffectParameters.color2Param.withValueOf(DefaultShape.SECONDARY_COLOR),
            EffectParameters.normalizationParam.withValueOf(1.0).withReplacedTags("extra"),
            ColumnLayout.withLimits(-10.0, 10.0, ColumnLayout.withRange(-1.0, 1.0, EffectParameters.saturationParam)).withValueOf(0.25)
        );
    }

    @NotNull
    @Override public Effect createEffect(@NotNull EditSession model) {
        model.defineValue(this, "tritone");
        return model.createCodeEffect("(tritone source1)");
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
    @Override public String getShaderSource(@NotNull Environment2 context) {
        // With normalization 1, a color1 lightness of 30 and color2 lightness of 80 put the stops
        // at 0.3 and 0.8. With normalization 0 the stops are 1/3 and 2/3. If the first stop ends
        // up above the second, the stops and their colors swap, so the gradient always runs dark
        // to light. A luma of 0.55 between stops 0.3 and 0.8 lands halfway from color1a to
        // color2a. When both stops coincide, the equality branches skip the middle ramp, so
        // lim2-lim1 is never used as a divisor.
        String source = """
        vec4 tritone(vec2 pos, vec2 outPos, float intensity, vec4 color1, vec4 color2, float normalization, float saturation) {
            vec4 col = __source__(pos);
            float l = luma(col.rgb);
           \s
//            vec3 hsluv = rgbToHsluv(color.rgb);
//            hsluv.y *= saturation;
//            hsluv.z = mix(hsluv.z, 50.0, normalization);
//            vec4 color2 = vec4(hsluvToRgb(hsluv), color.a);
//            if (l<0.5) return mix(vec4(0., 0., 0., 1.), color2, l*2.);
//            else return mix(color2, vec4(1., 1., 1., 1.), l*2. - 1.);
           \s
            vec3 hsluv1 = rgbToHsluv(color1.rgb);
            hsluv1.y *= saturation;
            vec3 hsluv2 = rgbToHsluv(color2.rgb);
            hsluv2.y *= saturation;
           \s
            float lim1 = mix(0.333333, hsluv1.z*0.01, normalization);
            float lim2 = mix(0.666667, hsluv2.z*0.01, normalization);
           \s
            if (lim1>lim2) {
                float tmp = lim1;
                lim1 = lim2;
                lim2 = tmp;
                vec3 tmpc = hsluv1;
                hsluv1 = hsluv2;
                hsluv2 = tmpc;
            }
           \s
            vec4 color1a = vec4(hsluvToRgb(hsluv1), color1.a);
            vec4 color2a = vec4(hsluvToRgb(hsluv2), color2.a);
           \s
            vec4 tCol;
            if (l<lim1) tCol = mix(vec4(0., 0., 0., 1.), color1a, l/lim1);
            else if (l==lim1) tCol = color1a;
            else if (l<lim2) tCol = mix(color1a, color2a, (l-lim1)/(lim2-lim1));
            else if (l==lim2) tCol = color2a;
            else tCol = mix(color2a, vec4(1., 1., 1., 1.), (l-lim2)/(1.-lim2)); \s
           \s
            return mix(col, tCol, intensity);
        }           \s""";
        return source;
    }

    public ProxyEffect getRequiredTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
