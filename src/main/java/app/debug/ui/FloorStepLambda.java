package app.debug.ui;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import functions.SuspendFunction2;

/**
 * Returns the next grid value strictly above the input, used as an upper step.
 */
public final class FloorStepLambda extends AbstractLogMessage implements SuspendFunction2 {
    public static final FloorStepLambda INSTANCE = new FloorStepLambda();

    public FloorStepLambda() {
        super(2);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        double doubleValue = ((Number) obj).doubleValue();
        ((Number) obj2).doubleValue();
        // Step is the power of ten below roughly half the value; the result is snapped to a multiple of it.
        double pow = Math.pow(10.0d, Math.floor(ComposeHelpersKt.logBase(doubleValue * 0.4999d, 10.0d)));
        // For example, 37 gives step 10 and returns 40. For 40, the extra 1.0001 steps moves it
        // past itself to 50.
        return Double.valueOf(Math.floor(((1.0001d * pow) + doubleValue) / pow) * pow);
    }
}
