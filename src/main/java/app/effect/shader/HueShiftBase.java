/*
 * Shared base for the hue shift effects: each subclass gives a name and a GLSL getter that returns
 * a hue offset for a point, and this class supplies the main shader that calls that getter.
 * HueShiftNamer turns the variant from getVariant into two function names: mode 1 gives the main
 * function and mode 0 the getter. getShaderSource and each subclass's getExtraInputs therefore
 * refer to the same getter name.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.compose.ColumnLayout;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;

public abstract class HueShiftBase extends GLImageProcedure implements EffectMaker {
    public final String name;
    public final ca.j_2 hueShiftFn;
    public final ca.j_2 hueShiftGetter;

    public HueShiftBase(String name) {
        super(EffectParameters.imageSources,
                ColumnLayout.withRange(-10.0, 10.0, EffectParameters.intensityParam.withDefault(1.0)),
                EffectParameters.saturationParam.withDefault(0.5),
                EffectParameters.offsetParam.withLabel("Hue Offset"),
                EffectParameters.modelTransformParam.withDefault(app.imagefx.ui.UiUtilsKt.uniformScaleMatrix(1.0)));
        // name is set before the namers are created, since both reach it through getVariant.
        this.name = name;
        hueShiftFn = new ca.j_2(new HueShiftNamer(this, 1));
        hueShiftGetter = new ca.j_2(new HueShiftNamer(this, 0));
    }

    @Override
    public final String getName2() {
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        app.ui2.ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // pos is mapped through the inverse model transform, and scale is the length of that
        // inverse's first column; (getter + offset) times 360 gives the shift, so 0.25 with offset
        // 0 gives 90.
        return q6.e_2.i1("\n        vec4 " + hueShiftFn.getValue()
                + "(vec2 pos, vec2 outPos, float intensity, float saturation, float offset, mat3 modelTransform) {\n            vec4 col = __source__(pos);\n            mat3 inverseModelTransform = inverse(modelTransform);\n            vec2 uv = tf(inverseModelTransform, pos);\n            float scale = length(inverseModelTransform[0].xy);\n            float hueShift = ("
                + hueShiftGetter.getValue()
                + "(uv, scale) + offset)* 360.;\n            vec4 outCol = shiftHueWithSaturation(col, hueShift, saturation);\n            return mix(col, outCol, intensity);\n        }            \n        ");
    }

    // The part of the name after "hue-shift-", or the whole name if it lacks that prefix.
    public final String getVariant() {
        String variant = this.name;
        int index = bd.m_2.y1(variant, "hue-shift-", 6);
        if (index != -1) {
            // 10 is the length of "hue-shift-": for "hue-shift-fan" with a search result of 0, the
            // substring from 10 is "fan".
            index += 10;
            variant = variant.substring(index, variant.length());
        }
        return variant;
    }
}
