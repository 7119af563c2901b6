/*
 * Hue shift variant "hue-shift-bands", whose getter returns uv.x, so the shift grows along the
 * transformed x axis.
 */
package app.effect.shader;

import app.effects2.EditSession;
import app.effects2.Effect;

import java.util.List;

public final class HueShiftBands extends HueShiftBase {
    public static final HueShiftBands INSTANCE = new HueShiftBands();

    public HueShiftBands() {
        super("hue-shift-bands");
    }

    @Override
    public final Effect createEffect(EditSession model) {
        String name = this.name;
        model.registerShader(this, name);
        return model.parseEffect("(" + name + " source1)");
    }

    @Override
    public final List getExtraInputs() {
        // The function name comes from hueShiftGetter, so it matches the call emitted by
        // HueShiftBase's shader.
        return h6.a_2.E0(q6.e_2.i1("\n            float " + hueShiftGetter.getValue()
                + "(vec2 uv, float scale) {\n                return uv.x;\n            }\n        "));
    }
}
