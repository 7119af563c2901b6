/*
 * Hue shift variant "hue-shift-fan", whose getter takes the angle of uv around the origin, divides
 * it by PI2 and multiplies by scale rounded up.
 */
package app.effect.shader;

import app.effects2.EditSession;
import app.effects2.Effect;

import java.util.List;

public final class HueShiftFan extends HueShiftBase {
    public static final HueShiftFan INSTANCE = new HueShiftFan();

    public HueShiftFan() {
        super("hue-shift-fan");
    }

    @Override
    public final Effect createEffect(EditSession model) {
        String name = this.name;
        model.registerShader(this, name);
        return model.parseEffect("(" + name + " source1)");
    }

    @Override
    public final List getExtraInputs() {
        // ceil keeps the multiplier whole: a scale of 2.3 gives a multiplier of 3.
        return h6.a_2.E0(q6.e_2.i1("\n            float " + hueShiftGetter.getValue()
                + "(vec2 uv, float scale) {\n                return atan(uv.y, uv.x)/PI2 * ceil(scale);\n            }\n        "));
    }
}
