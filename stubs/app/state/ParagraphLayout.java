package app.state;

/** Stand-in (stubs/) for Compose's TextLayout wrapper under a made-up name: the platform layout and its top padding. */
public final class ParagraphLayout {
    public final android.text.Layout textLayout;
    public final int topPadding;

    public ParagraphLayout(android.text.Layout textLayout, int topPadding) {
        this.textLayout = textLayout;
        this.topPadding = topPadding;
    }
}
