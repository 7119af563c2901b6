package app.jobs;

import app.text.TextLayoutResult;

/** Stand-in (stubs/) for Compose's TextLayoutResultProxy under a made-up name: the layout of the field's text. */
public final class TextLayoutHolder {
    public final TextLayoutResult layoutResult;

    public TextLayoutHolder(TextLayoutResult layoutResult) {
        this.layoutResult = layoutResult;
    }
}
