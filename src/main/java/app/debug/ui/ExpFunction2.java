/*
 * Boxed exponential of one argument: evaluate widens any Number to double and returns Math.exp of
 * it as a Double, so 0 gives 1.0 and 1 gives about 2.718.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;
import functions.Evaluator;

public final class ExpFunction2 extends AbstractLogMessage implements Evaluator {
    public static final ExpFunction2 INSTANCE = new ExpFunction2();

    static {
        int i = 4 >> 0;
    }

    public ExpFunction2() {
        super(1);
    }

    @Override
    public final Object evaluate(Object value) {
        return Double.valueOf(Math.exp(((Number) value).doubleValue()));
    }
}
