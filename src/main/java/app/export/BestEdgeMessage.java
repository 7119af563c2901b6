/*
 * Formats a log line naming one best edge, picked by kind: 0 is left, 1 is right, 2 is bottom and
 * any other value is top. The ValueGroup is printed through its toString, and call() returns the
 * text.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;

public final class BestEdgeMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final ValueGroup edge;

    public BestEdgeMessage(final ValueGroup edge, final int kind) {
        super(0);
        this.kind = kind;
        this.edge = edge;
    }

    public final String describe() {
        return switch (kind) {
            case 0 -> ">>>>>>> bestLeft: " + edge;
            case 1 -> ">>>>>>> bestRight: " + edge;
            case 2 -> ">>>>>>> bestBottom: " + edge;
            default -> ">>>>>>> bestTop: " + edge;
        };
    }

    @Override
    public final Object call() {
        return describe();
    }
}
