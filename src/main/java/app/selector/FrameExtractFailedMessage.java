/*
 * Shared no-argument supplier whose p returns fixed text reporting that frame extraction failed.
 */
package app.selector;

public final class FrameExtractFailedMessage extends na.j_2 implements ma.a_2 {

    public static final FrameExtractFailedMessage INSTANCE = new FrameExtractFailedMessage();

    public FrameExtractFailedMessage() {
        super(0);
    }

    @Override
    public final Object p() {
        return "Failed to extract frames";
    }
}
