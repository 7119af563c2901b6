/*
 * The shared INSTANCE's G casts its argument to FilterConfig and boxes the result of n6.b_2.u on
 * its name against two literals. No other field of the parameter is read.
 */
package app.effect4;

import app.effects2.DefaultShape;
import expr.FilterConfig;

// Function reference to proceduralAndResolutionExcluded: true for the
// "procedural" and "resolution" parameters.
public final class ProceduralParamFilter extends na.h_2 implements ma.k_2 {
    public static final ProceduralParamFilter INSTANCE = new ProceduralParamFilter();

    public ProceduralParamFilter() {
        // super records an arity of 1, the owner DefaultShape, the referenced name and its
        // signature string.
        super(1, DefaultShape.class, "proceduralAndResolutionExcluded", "proceduralAndResolutionExcluded(Lcom/bravotec/pap2/engine/Parameter;)Z", 1);
    }

    @Override
    public final Object G(Object item) {
        FilterConfig param = (FilterConfig) item;
        n6.b_2.B(param, "p0");
        return Boolean.valueOf(n6.b_2.u(param.name, "procedural") || n6.b_2.u(param.name, "resolution"));
    }
}
