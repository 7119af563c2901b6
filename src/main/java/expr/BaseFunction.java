/*
 * Base for built-ins whose parameters are given as names or as ready-made FilterConfigs; mask 6
 * gives every subclass AnyType output and its canonical class name.
 */
package expr;

import java.util.ArrayList;

public abstract class BaseFunction extends AbstractFunction {

    public BaseFunction(Object... variableExprs) {
        super(BaseFunction.paramsOf(variableExprs), null, null, 6);
    }

    private static ArrayList<FilterConfig> paramsOf(Object... args) {
        ArrayList<FilterConfig> kids = new ArrayList<>(args.length);
        for (Object arg : args) {
            // Each argument is either a parameter or a parameter name.
            if (arg instanceof FilterConfig) {
                kids.add((FilterConfig) arg);
            } else if (arg instanceof String) {
                kids.add(new FilterConfig((String) arg, AnyType.INSTANCE, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, 1073741816));
            } else {
                // Any other argument, null included, fails with a plain checked Exception;
                // sneakyThrow never returns, so the throw here only satisfies the compiler.
                throw sneakyThrow(new Exception());
            }
        }
        return kids;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
