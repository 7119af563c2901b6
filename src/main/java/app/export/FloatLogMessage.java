/*
 * Wraps one float and a kind code, and for most kinds call() returns a text rendering of the
 * value, some through FloatFormatter. Kinds 3, 6 and 8 instead log a fresh FloatLogMessage under
 * the ItemSelector tag through AppLogger and return Unit.INSTANCE, so the caller gets no string
 * from them.
 */
package app.export;

import app.cache2.AppLogger;
import app.ui2.AbstractLogMessage;
import callback.ActionCallback;
import kotlin.Unit;
import format.FloatFormatter;

public final class FloatLogMessage extends AbstractLogMessage implements ActionCallback {

    public final int kind;
    public final float value;

    public FloatLogMessage(final int kind, final float value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    public final String describe() {
        return switch (kind) {
            case 7 -> "width = " + FloatFormatter.format(value);
            case 1 -> "Attempt to set progress to " + value;
            case 2 -> "width = " + FloatFormatter.format(value);
            case 4 -> "flinging at " + FloatFormatter.format(value);
            case 5 -> "offsetDp = " + FloatFormatter.format(value);
            case 9 -> "Instantiating with flingThreshold = " + value;
            case 10 -> "Instantiating with flingThreshold = " + value;
            case 0 -> ">>>>>>> newEstimatedThickness: " + value;
            default ->
                    "Instantiating GLTextureView... flingThreshold=" + value;
        };
    }

    public final void logItemSelector() {
        // Remaps the kind to one that describe() renders: 3 becomes 2, 6 becomes 5, and any other
        // kind, 8 included, becomes 7. For example, kind 6 with value 1.5 logs a message whose
        // text begins "offsetDp = ".
        switch (kind) {
            case 3 -> AppLogger.INSTANCE.debugLazy("ItemSelector", new FloatLogMessage(2, value));
            case 6 -> AppLogger.INSTANCE.debugLazy("ItemSelector", new FloatLogMessage(5, value));
            default -> AppLogger.INSTANCE.debugLazy("ItemSelector", new FloatLogMessage(7, value));
        }
    }

    @Override
    public final Object call() {
        // Kinds 3, 6 and 8 log a message themselves instead of building one.
        return switch (kind) {
            case 3, 6, 8 -> {
                logItemSelector();
                yield Unit.INSTANCE;
            }
            default -> describe();
        };
    }
}
