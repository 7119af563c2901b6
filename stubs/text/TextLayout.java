package text;

import android.graphics.Paint;
import paragraph.TextLayoutInput;

/**
 * Stand-in (stubs/) for Compose's Paragraph under a made-up name: the text of the intrinsics laid out in its
 * lines (one a line break, at most maxLines), each as high as the paint's font spacing.
 */
public final class TextLayout {
    public final TextLayoutInput input;
    public final int lineCount;

    public TextLayout(TextLayoutInput input, int maxLines, boolean ellipsis, long constraints) {
        this.input = input;
        this.lineCount = Math.min(maxLines, input.text.split("\n", -1).length);
    }

    /** The height of the laid-out lines. */
    public float getSize() {
        Paint.FontMetrics metrics = input.paint.getFontMetrics();
        return lineCount * (metrics.descent - metrics.ascent);
    }
}
