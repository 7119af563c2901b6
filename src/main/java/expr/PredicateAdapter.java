/*
 * Adapts a one-argument function to java.util.function.Predicate. test calls the function and
 * unboxes its result as a Boolean.
 */
package expr;

import app.effect.BlurProcedures;
import java.util.function.Predicate;

/**
 * Predicate that delegates to a one-argument function; the kind tells which use it was made for.
 */
public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final ma.k_2 function;

    public PredicateAdapter(int kind, ma.k_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object o) {
        int kind = this.kind;
        ma.k_2 function = this.function;
        // Each kind returns the function's result in the same way. A null result throws
        // NullPointerException on unboxing, and a result that is not a Boolean throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return (Boolean) function.G(o);
            case 1:
                {
                    EvalContext context = BlurProcedures.evalContext;
                    return (Boolean) function.G(o);
                }
            case 2:
                {
                    EvalContext context = BlurProcedures.evalContext;
                    return (Boolean) function.G(o);
                }
            default:
                {
                    EvalContext context = BlurProcedures.evalContext;
                    return (Boolean) function.G(o);
                }
        }
    }
}
