/*
 * Debug line describing a data layout: the current maximum width, the pixel size and pixels per
 * row.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import app.ui2.FloatRef;
import callbacks.ActionCallback;

public final class LayoutDataMessage extends AbstractLogMessage implements ActionCallback {
    public final FloatRef maxWidth;
    public final float pixelSize;
    public final int pixelsPerRow;

    public LayoutDataMessage(FloatRef maxWidth, float pixelSize, int pixelsPerRow) {
        super(0);
        this.maxWidth = maxWidth;
        this.pixelSize = pixelSize;
        this.pixelsPerRow = pixelsPerRow;
    }

    @Override
    public final Object getMessage() {
        // Reads maxWidth.x when the message is formatted rather than at construction, so it shows
        // the shared value at that moment.
        return "layoutData - maxWidth:" + this.maxWidth.x + " pixelSize: " + this.pixelSize + " pixelsPerRow: " + this.pixelsPerRow;
    }
}
