/*
 * Builds debug text for a bus message. p returns describe's string for every kind, so the switch
 * in describe alone decides the wording.
 */
package app.actions;

import bus.AppMessage;

public final class MessageLogger extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final AppMessage message;

    public MessageLogger(AppMessage busMessage, int i) {
        super(0);
        this.kind = i;
        this.message = busMessage;
    }

    /**
     * Kinds 0 and 2 print only the text, while 3 and 4 print the whole message. Kind 1 and any
     * unknown kind fall to "posting message".
     */
    public final String describe() {
        AppMessage busMessage = this.message;
        switch (this.kind) {
            case 0:
                return "handling new message: " + busMessage.text;
            case 2:
                return "unhandled message: " + busMessage.text;
            case 3:
                return "handling message: " + busMessage;
            case 4:
                return "message " + busMessage + " sent but channel is stopped!";
            default:
                return "posting message: " + busMessage;
        }
    }

    /**
     * Each branch calls describe, so the string is built when p is invoked, not at construction,
     * and reflects the message's state at that point.
     */
    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
                return describe();
            case 2:
                return describe();
            case 3:
                return describe();
            case 4:
                return describe();
            default:
                return describe();
        }
    }
}
