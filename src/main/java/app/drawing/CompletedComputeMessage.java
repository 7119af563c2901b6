/*
 * Builds a debug log line reporting a finished compute, holding a position area and two draw
 * holders. The line is formatted from their x values only when getMessage is called.
 */
package app.drawing;

import app.ui2.AbstractLogMessage;
import app.ui2.Area;
import app.ui2.BitmapInfoHolder;
import callbacks.ActionCallback;

public final class CompletedComputeMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final Area positions;
    public final BitmapInfoHolder firstDraw;
    public final BitmapInfoHolder secondDraw;

    public CompletedComputeMessage(Area positions, BitmapInfoHolder firstDraw, BitmapInfoHolder secondDraw, int kind) {
        super(0);
        this.kind = kind;
        this.positions = positions;
        this.firstDraw = firstDraw;
        this.secondDraw = secondDraw;
    }

    /**
     * Every kind, whether 0 to 2 or any other, yields the same text. For example, positions.x 5
     * with draws 1 and 3 gives "Completed compute with 5 positions - draws between 1 and 3".
     */
    public final String describe() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                String str = "Completed compute with " + this.positions.x + " positions - draws between " + this.firstDraw.x + " and " + this.secondDraw.x;
                return str;
            default:
                return "Completed compute with " + this.positions.x + " positions - draws between " + this.firstDraw.x + " and " + this.secondDraw.x;
        }
    }

    @Override
    public final Object getMessage() {
        // Each branch delegates to describe(), so kind never changes the message.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return describe();
            default:
                return describe();
        }
    }
}
