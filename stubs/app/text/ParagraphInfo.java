package app.text;

/**
 * Stand-in (stubs/) for Compose's ParagraphInfo under a made-up name: one paragraph of a multi-paragraph
 * text, the range [startIndex, endIndex) it covers in the whole text and its top in the whole layout.
 */
public final class ParagraphInfo {
    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final float top;

    public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex, float top) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.top = top;
    }

    /** A whole-text offset as an offset into this paragraph, clamped to it. */
    public int toLocalIndex(int index) {
        return Math.max(startIndex, Math.min(index, endIndex)) - startIndex;
    }
}
