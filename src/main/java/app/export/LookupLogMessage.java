/*
 * Logs a position and a name in one of two wordings, with the kind set by the constructor rather
 * than passed in. The (int, String) constructor sets kind 1, the product-details wording, and the
 * (String, int) constructor sets kind 0, the lookup wording, so swapping the argument order
 * changes the message.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;

public final class LookupLogMessage extends AbstractLogMessage implements ActionCallback {


    public final int kind;
    public final int position;
    public final String name;


    public final String describe() {
        return switch (kind) {
            case 1 -> "onProductDetailsResponse: " + position + " " + name;
            default -> "on @ lookup pName: " + name + " dotPos:" + position;
        };
    }

    @Override
    public final Object call() {
        return describe();
    }

    public LookupLogMessage(final int position, final String name) {
        super(0);
        this.kind = 1;
        this.position = position;
        this.name = name;
    }

    public LookupLogMessage(final String name, final int position) {
        super(0);
        this.kind = 0;
        this.name = name;
        this.position = position;
    }
}
