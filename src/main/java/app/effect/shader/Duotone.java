/*
 * Defines a GPU duotone effect that maps each pixel's luma onto a ramp from black through one tint
 * color to white, then blends the result with the original by intensity. The constructor's
 * parameter order (intensity, color, normalization, saturation) follows the shader's arguments
 * after pos and outPos. Saturation defaults to 0.25, with a slider range of -1 to 1 inside a value
 * range of -10 to 10. createEffect registers "duotone" and parses a call on source1.
 */
package app.effect.shader;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.jvm.internal.Intrinsics;

public final class Duotone extends GLImageProcedure implements EffectMaker {
    public static final Duotone instance = new Duotone();

    public Duotone() {
        super(
                EffectParameters.imageSources,
                EffectParameters.intensityParam.asPrimary().withDefault(1.),
                EffectParameters.colorParam.withDefault(DefaultShape.primaryColor),
                EffectParameters.normalizationParam.withDefault(1.).withGroup("extra"),
                ColumnLayout.valueRange(-10., 10., ColumnLayout.sliderRange(-1., 1., EffectParameters.saturationParam)).withDefault(0.25)
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The call parsed next uses the name registered here.
        model.registerFunction(this, "duotone");
        return model.parseEffect("(duotone source1)");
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

    @Override
    public String getShaderSource(Environment2 env) {
        // The tint's HSLuv saturation is multiplied by saturation. The split point lim moves from
        // 0.5 toward the tint's lightness/100 as normalization goes from 0 to 1. For example,
        // lightness 40 with normalization 1 gives lim 0.4. Luma 0.2 then lands halfway from black
        // to the tint, and luma 0.7 lands at (0.7−0.4)/0.6 = halfway from the tint to white. When
        // luma equals lim, the result is the tint itself, so neither division runs.
        return "        vec4 duotone(vec2 pos, vec2 outPos, float intensity, vec4 color, float normalization, float saturation) {\n            vec4 col = __source__(pos);\n            float l = luma(col.rgb);\n            \n//            vec3 hsluv = rgbToHsluv(color.rgb);\n//            hsluv.y *= saturation;\n//            hsluv.z = mix(hsluv.z, 50.0, normalization);\n//            vec4 color2 = vec4(hsluvToRgb(hsluv), color.a);\n//            if (l<0.5) return mix(vec4(0., 0., 0., 1.), color2, l*2.);\n//            else return mix(color2, vec4(1., 1., 1., 1.), l*2. - 1.);\n            \n            vec3 hsluv = rgbToHsluv(color.rgb);\n            hsluv.y *= saturation;\n            float lim = mix(0.5, hsluv.z*0.01, normalization);\n            vec4 color2 = vec4(hsluvToRgb(hsluv), color.a);\n            \n            vec4 tCol;\n            if (l<lim) tCol = mix(vec4(0., 0., 0., 1.), color2, l/lim);\n            else if (l>lim) tCol = mix(color2, vec4(1., 1., 1., 1.), (l-lim)/(1.0-lim));\n            else tCol = color2;\n            \n            return mix(col, tCol, intensity);\n            \n        }            ";
    }
}
