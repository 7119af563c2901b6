/*
 * Builds a preview effect that selects pixels by color difference. It is set up with six named
 * defaults and a fixed default expression string, and it is marked as Pro tier. When arguments are
 * resolved, the filter input named "source1" becomes a cached "source" node. Both "source1" and
 * "source2" count as source parameters, and every other case defers to the superclass.
 */
package app.effects2;

import expr.ExprNode;
import expr.FunCall;
import expr.FilterConfig;
import expr.CachedNode;
import app.effect.shader.SelectByColorDifference;
import billing.Availability;
import java.util.ArrayList;

public final class ColorChangeEffect extends PreviewModifierEffect {
  public ColorChangeEffect(EditSession session) {
    // The pairs give the defaults: target 0.0, tolerance 0.3, hardness 0.5, both colors set to the
    // default shape color, and procedural off.
    super(session, "color change", SelectByColorDifference.INSTANCE, da.b0_2.o1(new ca.f_2[] {
        new ca.f_2("target", Double.valueOf(0.0d)),
        new ca.f_2("tolerance", Double.valueOf(0.3d)),
        new ca.f_2("hardness", Double.valueOf(0.5d)),
        new ca.f_2("colorIn", DefaultShape.DEFAULT_COLOR),
        new ca.f_2("colorOut", DefaultShape.DEFAULT_COLOR),
        new ca.f_2("procedural", Boolean.FALSE)}),
        "(adjust (hatch  ) :vignette (make-vignette  :intensity 0.0 :color (rgba 0.0 0.0 0.0 1.0) :hardness 0.3 :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0))) :contrast (mapped  :value 1.0 :map (image-view  :image (gradient  :procedural #t) :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 10497 :wrapY 10497 :borderColor (rgba 0.0 0.0 0.0 0.0))))");
    this.tier = Availability.Pro;
  }

  @Override
  public final ExprNode argumentFor(FunCall funCall, FilterConfig filter, ArrayList uniformDecls) {
    n6.b_2.B(funCall, "funCall");
    // Only "source1" is swapped here, while "source2" still takes the superclass path even though
    // isSourceParameter reports it too.
    if (n6.b_2.u(filter.name, "source1")) {
      return new CachedNode("source");
    }
    return super.argumentFor(funCall, filter, uniformDecls);
  }

  @Override public final boolean isSourceParameter(FilterConfig param) {
    n6.b_2.B(param, "param");
    String key = param.name;
    return n6.b_2.u(key, "source1") || n6.b_2.u(key, "source2");
  }
}
