/*
 * Hue shift variant "hue-shift-tunnel", whose getter returns the distance of uv from the origin,
 * so the hue changes with that distance.
 */
package app.effect.shader;

import app.effects2.EditSession;
import app.effects2.Effect;

import java.util.List;

public final class HueShiftTunnel extends HueShiftBase {
    public static final HueShiftTunnel INSTANCE = new HueShiftTunnel();

    public HueShiftTunnel() {
        super("hue-shift-tunnel");
    }

    @Override
    public final Effect createEffect(EditSession model) {
        String name = this.name;
        model.registerShader(this, name);
        return model.parseEffect("(" + name + " source1)");
    }

    @Override
    public final List getExtraInputs() {
        // scale is ignored here; a uv length of 0.5 contributes 0.5*360 = 180 to the shift before
        // offset is added.
        return h6.a_2.E0(q6.e_2.i1("\n            float " + hueShiftGetter.getValue()
                + "(vec2 uv, float scale) {\n                return length(uv);\n            }\n        "));
    }
}
