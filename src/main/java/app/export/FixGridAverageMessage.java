/*
 * Holds an average and the distance list it came from, and renders both into one log line when
 * call() runs. The constructor keeps the caller's list reference, so the list is printed as it
 * stands at that time, including any items added after construction.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;
import java.util.ArrayList;
import java.util.List;

public final class FixGridAverageMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final float average;
    public final List distances;

    public FixGridAverageMessage(final float average, final ArrayList distances, final int kind) {
        super(0);
        this.kind = kind;
        this.average = average;
        this.distances = distances;
    }

    public final String describe() {
        return switch (kind) {
            case 0 -> "fixGrid - average = " + average + " from : distances = " + distances;
            case 1 -> "fixGrid - average = " + average + " from : distances = " + distances;
            default -> "fixGrid - average = " + average + " from : distances = " + distances;
        };
    }

    @Override
    public final Object call() {
        return describe();
    }
}
