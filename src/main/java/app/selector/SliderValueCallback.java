/*
 * Evaluator for one end of a two-value range. It stores the incoming number in its own state, then
 * calls the callback with both values in (lower, upper) order. Mode 0 treats its own state as the
 * lower value; any other mode treats it as the upper value.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import callbacks.Evaluator;
import callbacks.SuspendFunction2;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import kotlin.Unit;

public final class SliderValueCallback extends AbstractLogMessage implements Evaluator {
    public final int mode;
    public final SuspendFunction2 callback;
    public final Flag valueState;
    public final Flag otherState;

    public SliderValueCallback(SuspendFunction2 suspendFunction2, Flag flag, Flag otherFlag, int i2) {
        super(1);
        this.mode = i2;
        this.callback = suspendFunction2;
        this.valueState = flag;
        this.otherState = otherFlag;
    }

    @Override // callbacks.Evaluator
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The argument must be a Number; it is widened to double, so an Integer 3 becomes
                // 3.0.
                setValue(((Number) obj).doubleValue());
                return unit;
            default:
                setValue(((Number) obj).doubleValue());
                return unit;
        }
    }

    public final void setValue(double d2) {
        switch (this.mode) {
            case 0: {
                // Lower end changed: report (this value, other value)
                Flag flag = this.valueState;
                ReadableState readableState = this.otherState;
                // The value is written first and then read back from the state for the callback:
                // with valueState at 0.2, a new value of 0.3 and otherState at 0.8, mode 0 calls
                // callback(0.3, 0.8).
                flag.setValue(Double.valueOf(d2));
                this.callback.invoke(((Number) flag.getValue()).doubleValue(), ((Number) readableState.getValue()).doubleValue());
                return;
            }
            default: {
                // Upper end changed: report (other value, this value)
                Flag flag2 = this.valueState;
                ReadableState readableState2 = this.otherState;
                flag2.setValue(Double.valueOf(d2));
                this.callback.invoke(((Number) readableState2.getValue()).doubleValue(), ((Number) flag2.getValue()).doubleValue());
                return;
            }
        }
    }
}
