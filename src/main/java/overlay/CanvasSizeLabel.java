/*
 * Builds a lazily evaluated log message giving the draw scope's canvas size. Nothing is formatted
 * until AppLogger calls invoke.
 */
package overlay;

import app.ui2.AbstractLogMessage;
import callbacks.ActionCallback;
import formatting.SizeFormatter;

public final class CanvasSizeLabel extends AbstractLogMessage implements ActionCallback {
    public final int variant;
    public final w0.g_2 drawScope;

    public CanvasSizeLabel(w0.g_2 drawScope, int variant) {
        super(0);
        this.variant = variant;
        this.drawScope = drawScope;
    }

    public final String describeCanvasSize() {
        return "canvas size = " + SizeFormatter.format(this.drawScope.h());
    }

    @Override
    public final Object invoke() {
        // Every variant value produces the same text, so variant does not change the output.
        switch (this.variant) {
            case 0:
                return describeCanvasSize();
            default:
                return describeCanvasSize();
        }
    }
}
