/*
 * Formats two Areas' x values into a log line, for a frame search when kind is 0 or for a
 * measurement range otherwise. For example, kind 1 with x values 10 and 40 gives "measure
 * returning 10 to 40". call() returns the text.
 */
package app.export;

import app.ui2.Area;
import app.ui2.AbstractLogMessage;
import callback.ActionCallback;

public final class FrameMeasureMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final Area first;
    public final Area second;

    public FrameMeasureMessage(final Area first, final Area second, final int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final String describe() {
        return switch (kind) {
            case 0 -> "findFrame returning "
                    + first.x + " " + second.x;
            default -> "measure returning " + first.x + " to " + second.x;
        };
    }

    @Override
    public final Object call() {
        return describe();
    }
}
