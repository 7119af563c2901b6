/*
 * Evaluator for a numeric text field. Each string it receives is stored in textState, and when it
 * parses as a double the callback gets that number together with defaultValue. Both modes behave
 * the same.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import callbacks.Evaluator;
import callbacks.SuspendFunction2;
import checks.Checks;
import compose.runtime.internal.Flag;
import kotlin.Unit;

public final class TextInputUpdater extends AbstractLogMessage implements Evaluator {
    public final int mode;
    public final SuspendFunction2 callback;
    public final double defaultValue;
    public final Flag textState;

    public TextInputUpdater(SuspendFunction2 suspendFunction2, double d2, Flag state, int i2) {
        super(1);
        this.mode = i2;
        this.callback = suspendFunction2;
        this.defaultValue = d2;
        this.textState = state;
    }

    @Override // callbacks.Evaluator
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                applyText((String) obj);
                return unit;
            default:
                applyText((String) obj);
                return unit;
        }
    }

    public final void applyText(String value) {
        switch (this.mode) {
            case 0:
                // A null value is rejected before the state changes, so the field keeps its
                // previous text.
                Checks.requireParam(value, "value");
                this.textState.setValue(value);
                try {
                    // Double.parseDouble trims surrounding whitespace and accepts exponent forms,
                    // so " 1e3 " calls the callback with 1000.0 and defaultValue. "-" or "abc"
                    // throw NumberFormatException, are caught below, and leave only the text
                    // updated.
                    this.callback.invoke(Double.valueOf(Double.parseDouble(value)), Double.valueOf(this.defaultValue));
                    return;
                } catch (NumberFormatException unused) {
                    // Text that is not a number yet only updates the field
                    return;
                }
            default:
                Checks.requireParam(value, "value");
                this.textState.setValue(value);
                try {
                    this.callback.invoke(Double.valueOf(Double.parseDouble(value)), Double.valueOf(this.defaultValue));
                    return;
                } catch (NumberFormatException unused2) {
                    return;
                }
        }
    }
}
