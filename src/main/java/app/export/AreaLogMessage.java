/*
 * Builds a log line from two bitmap holders, choosing one of four templates by kind and printing
 * only each holder's x value. call() returns that string.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import callback.ActionCallback;

public final class AreaLogMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final BitmapInfoHolder first;
    public final BitmapInfoHolder second;

    public AreaLogMessage(final BitmapInfoHolder first,
                          final BitmapInfoHolder second,
                          final int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final String describe() {
        // Any kind other than 0, 1 or 2, negative ones included, takes the fling wording; for
        // example, kind 5 with x values 3 and 7 gives "flinging at : 3 p=7".
        return switch (kind) {
            case 0 -> "fixGrid - a1:" + first.x + " a2:" + second.x;
            case 1 -> "fixGrid - b1:" + first.x + " b2:" + second.x;
            case 2 -> "Got areas: " + first.x + " & " + second.x;
            default -> "flinging at : " + first.x + " p=" + second.x;
        };
    }

    @Override
    public final Object call() {
        return describe();
    }
}
