/*
 * Debug line recording an export's inner data size as floats alongside the integer output image
 * size.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callbacks.ActionCallback;

public final class ExportSizeMessage extends AbstractLogMessage implements ActionCallback {
    public final float innerWidth;
    public final float innerHeight;
    public final int outWidth;
    public final int outHeight;

    public ExportSizeMessage(float innerWidth, float innerHeight, int outWidth, int outHeight) {
        super(0);
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
    }

    @Override
    public final Object getMessage() {
        // For example, inner 10.5 x 8.0 and output 21 x 16 read "createExport - innerWidth=10.5
        // innerHeight=8.0 outWidth=21 outHeight=16".
        return "createExport - innerWidth=" + this.innerWidth + " innerHeight=" + this.innerHeight + " outWidth=" + this.outWidth + " outHeight=" + this.outHeight;
    }
}
