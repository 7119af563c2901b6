/*
 * Lazily supplies a fixed debug message that BigLabScreenContent logs when the alert list has
 * entries.
 */
package app.actions;

import functions.ActionCallback;
import app.ui2.AbstractLogMessage;

public final class MessageBusLogMessage extends AbstractLogMessage implements ActionCallback {
    public static final MessageBusLogMessage INSTANCE = new MessageBusLogMessage();

    public MessageBusLogMessage() {
        super(0);
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // The same String is returned on every call, whatever the state of the list.
        return "MessageBus handling - actionableMessageContent is not empty! Will handle first element.";
    }
}
