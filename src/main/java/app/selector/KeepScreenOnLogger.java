package app.selector;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

/**
 * Returns fixed text instead of Unit, for use as a log message supplier; KeepScreenOnLog tells of the reverse.
 */
public final class KeepScreenOnLogger extends AbstractLogMessage implements ActionCallback {
    public static final KeepScreenOnLogger INSTANCE = new KeepScreenOnLogger();

    public KeepScreenOnLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "keepScreenOn set to true";
    }
}
