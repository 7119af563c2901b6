/*
 * An abstract function of one numeric parameter x, defaulting to 0.0, that returns the negation of
 * x while keeping Integer and Float results as their own types.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class NegateVariable extends AbstractFunction {
    public final String variableName;

    public NegateVariable() {
        super(UiUtilsKt.listOf(new FilterConfig("x", new NumberType(), Double.valueOf(0.0), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816)), null, new NumberType(), 2);
        this.variableName = "x";
    }

    @Override // expr.Function
    public final Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        Number valueOf;
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        // Any other Number is negated as a double, so Long 5 yields Double -5.0. Negating
        // Integer.MIN_VALUE overflows back to Integer.MIN_VALUE.
        Number number = environment2.getNumber(this.variableName);
        if (number instanceof Integer) {
            valueOf = Integer.valueOf(-number.intValue());
        } else if (number instanceof Float) {
            valueOf = Float.valueOf(-number.floatValue());
        } else {
            valueOf = Double.valueOf(-number.doubleValue());
        }
        // Otherwise the negated number becomes the payload of a new Value.
        if ((Object) valueOf instanceof Value) {
            return (Value) (Object) valueOf;
        }
        return new Value(valueOf, null, 0, null, 14);
    }
}
