package app.debug.ui;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import functions.SuspendFunction2;

/**
 * Returns the previous grid value strictly below the input, used as a lower step.
 */
public final class CeilStepLambda extends AbstractLogMessage implements SuspendFunction2 {
    public static final CeilStepLambda INSTANCE = new CeilStepLambda();

    public CeilStepLambda() {
        super(2);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        double doubleValue = ((Number) obj).doubleValue();
        ((Number) obj2).doubleValue();
        // Step is the power of ten below roughly half the value; the result is snapped to a multiple of it.
        double pow = Math.pow(10.0d, Math.floor(ComposeHelpersKt.logBase(doubleValue * 0.4999d, 10.0d)));
        // For example, 37 gives step 10 and returns 30. For 40, subtracting 1.0001 steps gives 30
        // rather than 40 itself.
        return Double.valueOf(Math.ceil((doubleValue - (1.0001d * pow)) / pow) * pow);
    }
}
