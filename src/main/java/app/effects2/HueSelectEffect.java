/*
 * Defines the "hue select" preview-modifier effect, which runs the SelectByHue shader. It has six
 * default parameters and a test-chart preview expression, and it is marked as a Pro-tier effect.
 * Its input named source1 is always bound to a cached "source" node.
 */
package app.effects2;

import app.effect.shader.SelectByHue;
import expr.CachedNode;
import expr.Color2;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import java.util.ArrayList;
import billing.Availability;

// selects pixels by hue
public final class HueSelectEffect extends PreviewModifierEffect {
    public HueSelectEffect(EffectModel model) {
        super(model, "hue select", SelectByHue.INSTANCE, da.b0_2.o1(defaults()),
                "(test-chart  :modelTransform (mat3 (vec3 2.0 0.0 0.0) (vec3 0.0 2.0 -0.0) (vec3 1.0 -1.0 1.0)))");
        int i = 6 & 4;
        this.tier = Availability.Pro;
    }

    private static ca.f_2[] defaults() {
        // Sets the default values in a fixed order: hue 0.0, tolerance 0.3, hardness 0.5, both
        // colors IconResources.DEFAULT_COLOR, and procedural false.
        ca.f_2[] params = new ca.f_2[6];
        Double hue = 0.0;
        params[0] = new ca.f_2("hue", hue);
        Double tolerance = 0.3;
        params[1] = new ca.f_2("tolerance", tolerance);
        Double hardness = 0.5;
        params[2] = new ca.f_2("hardness", hardness);
        Color2 defaultColor = IconResources.DEFAULT_COLOR;
        params[3] = new ca.f_2("colorIn", defaultColor);
        params[4] = new ca.f_2("colorOut", defaultColor);
        Boolean procedural = Boolean.FALSE;
        params[5] = new ca.f_2("procedural", procedural);
        return params;
    }

    @Override
    public final ExprNode argumentFor(FunCall funCall, FilterConfig param, ArrayList others) {
        n6.b_2.B(funCall, "funCall");
        // Only source1 gets a fixed argument, a CachedNode named "source". Every other parameter,
        // including source2, is resolved by the parent class.
        if (n6.b_2.u(param.name, "source1")) {
            return new CachedNode("source");
        }
        return super.argumentFor(funCall, param, others);
    }

    @Override
    public final boolean isSourceParameter(FilterConfig param) {
        n6.b_2.B(param, "param");
        String name = param.name;
        // Treats exactly two names as source inputs, source1 and source2.
        return n6.b_2.u(name, "source1") || n6.b_2.u(name, "source2");
    }
}
