/*
 * Builds a log line that reports a bitmap's pixel size in wording picked by an integer variant.
 * invoke returns the same text, so the object can be passed as an ActionCallback.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.ui2.AbstractLogMessage;

import app.callbacks.ActionCallback;

public final class BitmapMessage extends AbstractLogMessage implements ActionCallback {
    public final int variant;
    public final Bitmap bitmap;

    public BitmapMessage(Bitmap bitmap, int variant) {
        super(0);
        this.variant = variant;
        this.bitmap = bitmap;
    }

    public final String message() {
        // Variants 0 and 1 give the same text, and any other value, negatives included, uses the
        // palette wording. For example, a 640 by 480 bitmap with variant 0 gives "Loaded 640x480
        // image."
        switch (this.variant) {
            case 0:
                return "Loaded " + this.bitmap.getWidth() + "x" + this.bitmap.getHeight() + " image.";
            case 1:
                return "Loaded " + this.bitmap.getWidth() + "x" + this.bitmap.getHeight() + " image.";
            default:
                return "returning ColorListToPaletteImage of size " + this.bitmap.getWidth() + " x " + this.bitmap.getHeight();
        }
    }

    @Override
    public final Object invoke() {
        return message();
    }

}
