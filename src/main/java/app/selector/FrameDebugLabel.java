/*
 * Zero-argument callback that builds a log message from a captured ExtractedFrame: variants 0 and
 * 1 report the frame number, and every other variant reports the frame's rotation.
 */
package app.selector;

import app.extract.ExtractedFrame;
import app.ui2.Lambda;
import functions.ActionCallback;

public final class FrameDebugLabel extends Lambda implements ActionCallback {
    public final int variant;
    public final ExtractedFrame $frame;

    public FrameDebugLabel(ExtractedFrame extractedFrame, int i) {
        super(0);
        this.variant = i;
        this.$frame = extractedFrame;
    }

    /**
     * The frame's fields are read each time message runs, so the text shows their values at call
     * time rather than at construction.
     */
    public final String message() {
        int i = this.variant;
        ExtractedFrame extractedFrame = this.$frame;
        switch (i) {
            case 0:
                return "Extracted frame: " + extractedFrame.frameNumber;
            case 1:
                return "Extracted frame: " + extractedFrame.frameNumber;
            default:
                return "fromBufferToBitmap with rotation = " + extractedFrame.rotation;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return message();
            case 1:
                return message();
            default:
                return message();
        }
    }
}
