/*
 * A shared action that returns a fixed log text saying keepScreenOn was set to false.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class KeepScreenOnLog extends AbstractLogMessage implements ActionCallback {
    public static final KeepScreenOnLog INSTANCE = new KeepScreenOnLog();

    public KeepScreenOnLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "keepScreenOn set to false";
    }
}
