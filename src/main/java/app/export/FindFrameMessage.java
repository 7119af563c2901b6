/*
 * Formats a frame-search result vector for logging. Kinds 0 through 3 share one wording, and any
 * other kind labels the vector as a partial compute; call() returns the text.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;
import linalg.Vector2;

public final class FindFrameMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final Vector2 result;

    public FindFrameMessage(final Vector2 result, final int kind) {
        super(0);
        this.kind = kind;
        this.result = result;
    }

    public final String describe() {
        return switch (kind) {
            case 0, 1, 2, 3 -> "*** *** findFrame retured: " + result;
            default -> "partial compute = " + result;
        };
    }

    @Override
    public final Object call() {
        return describe();
    }
}
