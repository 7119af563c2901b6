/*
 * Base for shader-backed image effects. The constructor turns a mixed input list into FilterConfig
 * entries for GLImageProcedure, and computeOutputFrame wraps each subclass's buildOutputFrame with
 * a fixed bounds rule.
 */
package shader.border;

import app.effect.GLImageProcedure;

import java.util.ArrayList;

import expr.AnyType;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.FilterConfig;

import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

public abstract class ShaderFunction extends GLImageProcedure {
    public ShaderFunction(Object... inputs) {
        super(toFilterConfigs(inputs));
    }

    // Strings become untyped input configs; any other input fails with a plain Exception thrown unchecked
    @SuppressWarnings("unchecked")
    private static <E extends Exception> ArrayList toFilterConfigs(Object[] inputs) throws E {
        // Configs keep the order of the inputs.
        ArrayList inputConfigs = new ArrayList(inputs.length);
        for (Object input : inputs) {
            FilterConfig filterConfig;
            if (input instanceof FilterConfig) {
                filterConfig = (FilterConfig) input;
            } else if (input instanceof String) {
                filterConfig = new FilterConfig((String) input, AnyType.INSTANCE, null);
            } else {
                throw (E) new Exception();
            }
            inputConfigs.add(filterConfig);
        }
        return inputConfigs;
    }

    @Override
    public final EvalResult computeOutputFrame(ArrayList arrayList, Double d, int i, Environment2 environment2, EvalContext evalContext) throws EvalException {
        n6.b_2.B(evalContext, "evalContext");
        EvalResult buildOutputFrame = buildOutputFrame(arrayList, d, i, environment2, evalContext);
        Bounds2D bounds2D = buildOutputFrame.bounds;
        return new EvalResult(buildOutputFrame.size, new Bounds2D(-(float) bounds2D.getArea(), -1.0f, (float) bounds2D.getArea(), 1.0f));
    }
}
