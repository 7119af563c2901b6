/*
 * Lazily supplies a log line about an alert: classId 0 reports the alert about to be handled, and
 * any other value reports the alert's message.
 */
package app.actions;

import functions.ActionCallback;
import bus.Alert;
import app.ui2.AbstractLogMessage;

public final class MessageBusSnackbarLog extends AbstractLogMessage implements ActionCallback {
    public final Alert $snackData;
    public final int classId;

    public MessageBusSnackbarLog(Alert snackbarEvent, int i) {
        super(0);
        this.classId = i;
        this.$snackData = snackbarEvent;
    }

    public final String describe() {
        switch (this.classId) {
            case 0:
                // String concatenation turns the whole alert into text with its toString.
                return "MessageBus will handle: first element = " + this.$snackData;
            default:
                // Only the alert's message is shown, not the whole alert.
                return "MessageBus Snackbar invoked: " + this.$snackData.getMessage();
        }
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
