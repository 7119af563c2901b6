package app.textinput;

import app.text.AnnotatedString;

/**
 * Stand-in (stubs/) for Compose's TextFieldValue under a made-up name: the text, its packed selection
 * (see app.text.TextRange) and the packed composition range, or null.
 */
public final class TextFieldValue {
    public final AnnotatedString annotatedString;
    public final long selection;
    public final Long composition;

    public TextFieldValue(AnnotatedString annotatedString, long selection, Long composition) {
        this.annotatedString = annotatedString;
        this.selection = selection;
        this.composition = composition;
    }

    /** Kotlin's copy with its default mask: bit 1 keeps the text, bit 2 the selection, bit 4 the composition. */
    public static TextFieldValue copy$default(TextFieldValue value, AnnotatedString text, long selection, int mask) {
        return new TextFieldValue((mask & 1) != 0 ? value.annotatedString : text,
                (mask & 2) != 0 ? value.selection : selection, value.composition);
    }
}
