/*
 * Tick step function: from a value v it takes pow, an integral power of ten from the floor of
 * logBase(0.4999·v, 10). It returns the smallest multiple of pow that is at least v − 1.0001·pow
 * and ignores its second argument.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import functions.SuspendFunction2;

public final class TickStepFunction extends AbstractLogMessage implements SuspendFunction2 {
    public static final TickStepFunction INSTANCE = new TickStepFunction();

    public TickStepFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object value, Object unused) {
        double doubleValue = ((Number) value).doubleValue();
        ((Number) unused).doubleValue();
        int i = 1 ^ 4;
        // Power of ten just below half of the value
        double pow = Math.pow(10.0d, Math.floor(ComposeHelpersKt.logBase(0.4999d * doubleValue, 10.0d)));
        // With pow 10, v = 25 gives ceil(14.999 / 10) · 10 = 20, and v = 100 gives ceil(89.999 /
        // 10) · 10 = 90.
        return Math.ceil((doubleValue - 1.0001d * pow) / pow) * pow;
    }
}
