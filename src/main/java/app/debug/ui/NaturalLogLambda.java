/*
 * Returns the natural logarithm of a number as a boxed Double by passing Euler's number as the
 * base to logBase. The stateless INSTANCE can be shared.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import functions.Evaluator;

public final class NaturalLogLambda extends AbstractLogMessage implements Evaluator {
    public static final NaturalLogLambda INSTANCE = new NaturalLogLambda();

    public NaturalLogLambda() {
        super(1);
    }

    @Override // functions.Evaluator
    public final Object invoke(Object obj) {
        return Double.valueOf(ComposeHelpersKt.logBase(((Number) obj).doubleValue(), 2.718281828459045d));
    }
}
