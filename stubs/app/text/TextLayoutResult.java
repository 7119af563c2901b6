package app.text;

/** Stand-in (stubs/) for Compose's TextLayoutResult under a made-up name: the laid-out paragraphs of a text. */
public final class TextLayoutResult {
    public final MultiParagraph multiParagraph;

    public TextLayoutResult(MultiParagraph multiParagraph) {
        this.multiParagraph = multiParagraph;
    }
}
