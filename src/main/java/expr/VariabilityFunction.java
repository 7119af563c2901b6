/*
 * Function, shared through INSTANCE, that reads the variability and random seed numbers from its
 * environment and returns them as a two-entry map value.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;
import java.util.Map;

public final class VariabilityFunction extends AbstractFunction {
    public static final VariabilityFunction INSTANCE = new VariabilityFunction();

    public VariabilityFunction() {
        super(UiUtilsKt.listOfNonNull(new FilterConfig[]{EffectParameters.variabilityUnitParam, EffectParameters.randomSeedParam.withCount(3)}), null, VariabilitySeedSignature.INSTANCE, 2);
    }

    /**
     * The keys are "variability" and "seed"; eval fills "seed" from the environment's "randomSeed"
     * entry.
     */
    public static Map buildParams(double d, double d2) {
        return da.b0_2.o1(new ca.f_2[]{new ca.f_2("variability", Double.valueOf(d)), new ca.f_2("seed", Double.valueOf(d2))});
    }

    @Override
    public final Value eval(Environment2 environment, EvalContext evalContext) throws EvalException {
        n6.b_2.B(evalContext, "evalContext");
        return new Value(buildParams(environment.getDouble("variability", null), environment.getDouble("randomSeed", null)), null, 0, null, 14);
    }
}
