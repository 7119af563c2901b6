package app.extract;

/**
 * One frame taken from a video: its number in the extraction and the rotation its buffer is turned
 * by when made into a bitmap (what the extraction's log lines report).
 */
public final class ExtractedFrame {
    public final int frameNumber;
    public final int rotation;

    public ExtractedFrame(int frameNumber, int rotation) {
        this.frameNumber = frameNumber;
        this.rotation = rotation;
    }
}
