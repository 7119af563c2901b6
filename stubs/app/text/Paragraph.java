package app.text;

import app.state.ParagraphLayout;

/** Stand-in (stubs/) for Compose's AndroidParagraph under a made-up name: its text and the platform layout of it. */
public final class Paragraph {
    public final CharSequence charSequence;
    public final ParagraphLayout layout;

    public Paragraph(CharSequence charSequence, ParagraphLayout layout) {
        this.charSequence = charSequence;
        this.layout = layout;
    }
}
