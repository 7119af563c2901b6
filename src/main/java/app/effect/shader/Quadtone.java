/*
 * Defines a GPU effect that maps luma onto a five-stop ramp, black to color1 to color2 to color3
 * to white, then blends the result with the original by intensity. The constructor's parameter
 * order (intensity, color1, color2, color3, normalization, saturation) follows the shader's
 * arguments after pos and outPos. createEffect registers "quadtone" and returns named presets
 * parsed from quadtone calls with fixed colors. getProTier wraps the same effect under a Pro
 * license.
 */
package app.effect.shader;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import kotlin.jvm.internal.Intrinsics;

public final class Quadtone extends GLImageProcedure implements EffectMaker {
    public static final Quadtone instance = new Quadtone();

    public Quadtone() {
        super(EffectParameters.imageSources,
                EffectParameters.intensityParam.asPrimary().withDefault(1.),
                EffectParameters.color1Param.withDefault(new Color2(0f, 0f, 0.8f, 8)),
                EffectParameters.color2Param.withDefault(DefaultShape.primaryColor),
                EffectParameters.color3Param.withDefault(new Color2(1f, 1f, 0.5f, 8)),
                EffectParameters.normalizationParam.withDefault(1.).withGroup("extra"),
                ColumnLayout.valueRange(-10., 10., ColumnLayout.sliderRange(-1., 1., EffectParameters.saturationParam)).withDefault(0.25)
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        model.registerFunction(this, "quadtone");
        // Each Variant pairs a preset name with a quadtone expression on source1. Only "default"
        // passes true as its fourth argument. The "ice" and "tropic" presets give no :saturation,
        // and "default" sets no keys at all.
        return model.parseVariants(UiUtilsKt.listOfNonNull(
                new Variant[]{
                        new Variant("default", "(quadtone source1)", false, true, false, false, 52), new Variant("sepia", "(quadtone source1 :color1 (rgba 0.67233837 0.26893535 0.40630302 1.0) :color2 (rgba 0.91018087 0.4235291 0.08939278 1.0) :color3 (rgba 0.9540823 0.7086832 0.25456876 1.0) :normalization 0.87 :saturation 0.12))", false, false, false, false, 60), new Variant("fire", "(quadtone source1 :color1 (rgba 0.6 0.0 0.0 1.0) :color2 (rgba 0.9702988 0.40467477 0.0 1.0) :color3 (rgba 1.0 1.0 0.0 1.0) :normalization 0.6168731454702523 :saturation 0.6151027738131004))", false, false, false, false, 60), new Variant("ice", "(quadtone source1 :color1 (rgba 0.2555389 0.3252825 0.7444612 1.0) :color2 (rgba 0.6666667 0.6666667 0.6666667 1.0) :color3 (rgba 0.0 1.0 1.0 1.0) :normalization 0.7079648531400241)", false, false, false, false, 60), new Variant("ambient", "(quadtone source1 :color1 (rgba 0.26893535 0.49753037 0.67233837 1.0) :color2 (rgba 0.91018087 0.38992304 0.08939278 1.0) :color3 (rgba 1.0 1.0 0.20865107 1.0) :normalization 0.8716883732722359 :saturation 0.358299936147836))", false, false, false, false, 60), new Variant("spooky", "(quadtone source1 :color1 (rgba 0.20820597 0.20820597 0.20820597 1.0) :color2 (rgba 0.7364845 0.45490196 0.9137255 1.0) :color3 (rgba 0.15041131 0.90449065 0.4556832 1.0) :normalization 0.8716883732722359 :saturation 0.25051382211538403)", false, false, false, false, 60), new Variant("tropic", "(quadtone source1  :color1 (rgba 0.0 0.26240203 0.40246135 1.0) :color2 (rgba 0.02504325 1.0 0.31862643 1.0) :color3 (rgba 1.0 1.0 0.13144028 1.0) :normalization 0.7234254103440504)", false, false, false, false, 60)}));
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
     * Returns a ProxyEffect tagged with Availability.Pro, separate from the Free tier that
     * getPriceTier reports.
     */
    public ProxyEffect getProTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // Each color's HSLuv saturation is scaled by saturation. Its stop moves from 0.25, 0.5 or
        // 0.75 toward lightness/100 as normalization rises. The three conditional swaps then sort
        // the stops ascending, carrying each HSLuv color along with its stop. For example, stops
        // 0.6, 0.3, 0.8 become 0.3, 0.6, 0.8, and 0.9, 0.5, 0.1 become 0.1, 0.5, 0.9. Luma below
        // the first stop blends from black, and luma between two stops blends the neighbours by
        // (l−lower)/(upper−lower). Luma above the last stop blends toward white. The equality
        // branches return the stop color, so equal stops never divide by zero.
        return "        vec4 quadtone(vec2 pos, vec2 outPos, float intensity, vec4 color1, vec4 color2, vec4 color3, float normalization, float saturation) {\n            vec4 col = __source__(pos);\n            float l = luma(col.rgb);\n            \n//            vec3 hsluv = rgbToHsluv(color.rgb);\n//            hsluv.y *= saturation;\n//            hsluv.z = mix(hsluv.z, 50.0, normalization);\n//            vec4 color2 = vec4(hsluvToRgb(hsluv), color.a);\n//            if (l<0.5) return mix(vec4(0., 0., 0., 1.), color2, l*2.);\n//            else return mix(color2, vec4(1., 1., 1., 1.), l*2. - 1.);\n            \n            vec3 hsluv1 = rgbToHsluv(color1.rgb);\n            hsluv1.y *= saturation;\n            vec3 hsluv2 = rgbToHsluv(color2.rgb);\n            hsluv2.y *= saturation;\n            vec3 hsluv3 = rgbToHsluv(color3.rgb);\n            hsluv3.y *= saturation;\n            \n            float lim1 = mix(0.25, hsluv1.z*0.01, normalization);\n            float lim2 = mix(0.5, hsluv2.z*0.01, normalization);\n            float lim3 = mix(0.75, hsluv3.z*0.01, normalization);\n            \n            if (lim1>lim2) {\n                float tmp = lim1;\n                lim1 = lim2;\n                lim2 = tmp;\n                vec3 tmpc = hsluv1;\n                hsluv1 = hsluv2;\n                hsluv2 = tmpc;\n            }\n            if (lim1>lim3) {\n                float tmp1 = lim1;\n                float tmp2 = lim2;\n                lim1 = lim3;\n                lim2 = tmp1;\n                lim3 = tmp2;\n                vec3 tmpc1 = hsluv1;\n                vec3 tmpc2 = hsluv2;\n                hsluv1 = hsluv3;\n                hsluv2 = tmpc1;\n                hsluv3 = tmpc2;\n            }\n            else if (lim2>lim3) {\n                float tmp = lim2;\n                lim2 = lim3;\n                lim3 = tmp;\n                vec3 tmpc = hsluv2;\n                hsluv2 = hsluv3;\n                hsluv3 = tmpc;\n            }\n                        \n            vec4 color1a = vec4(hsluvToRgb(hsluv1), color1.a);\n            vec4 color2a = vec4(hsluvToRgb(hsluv2), color2.a);\n            vec4 color3a = vec4(hsluvToRgb(hsluv3), color3.a);\n            \n            vec4 tCol;\n            if (l<lim1) tCol = mix(vec4(0., 0., 0., 1.), color1a, l/lim1);\n            else if (l==lim1) tCol = color1a;\n            else if (l<lim2) tCol = mix(color1a, color2a, (l-lim1)/(lim2-lim1));\n            else if (l==lim2) tCol = color2a;\n            else if (l<lim3) tCol = mix(color2a, color3a, (l-lim2)/(lim3-lim2));\n            else if (l==lim3) tCol = color3a;\n            else tCol = mix(color3a, vec4(1., 1., 1., 1.), (l-lim3)/(1.-lim3));  \n            \n            return mix(col, tCol, intensity);\n        }            ";
    }
}
