/*
 * Logs a Quad2, either as one labelled edge or as a whole, and call() returns the text.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;
import plot.geometry.Quad2;

public final class PixelGridLogMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final Quad2 rect;

    public PixelGridLogMessage(final Quad2 rect, final int kind) {
        super(0);
        this.kind = kind;
        this.rect = rect;
    }

    public final String describe() {
        // Kinds 0 to 3 each print one corner pair: x1 joins corners 1 and 2, x2 corners 4 and 3,
        // y1 corners 2 and 3, and y2 corners 1 and 4. Any other kind prints the whole quad through
        // its toString.
        return switch (kind) {
            case 0 -> "getPixelGrid getPixelCenters x1: " + rect.corner1 + " to " + rect.corner2 + " ";
            case 1 -> "getPixelGrid getPixelCenters x2: " + rect.corner4 + " to " + rect.corner3 + " ";
            case 2 -> "getPixelGrid getPixelCenters y1: " + rect.corner2 + " to " + rect.corner3 + " ";
            case 3 -> "getPixelGrid getPixelCenters y2: " + rect.corner1 + " to " + rect.corner4 + " ";
            default -> ">>>>>>>>>>>>>>>>>>>>>>>>>>> findColoredFrame = " + rect;
        };
    }

    @Override
    public final Object call() {
        return describe();
    }

}
