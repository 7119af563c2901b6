package app.extract;

import android.graphics.Bitmap;

/**
 * One frame taken from a video: its number in the extraction, the rotation its buffer is turned
 * by when made into a bitmap (what the extraction's log lines report) and that bitmap.
 */
public final class ExtractedFrame {
    public final int frameNumber;
    public final int rotation;
    public final Bitmap bitmap;

    public ExtractedFrame(int frameNumber, int rotation, Bitmap bitmap) {
        this.frameNumber = frameNumber;
        this.rotation = rotation;
        this.bitmap = bitmap;
    }
}
