package app.textinput;

import app.text.AnnotatedString;
import app.text.TextRange;

/**
 * Stand-in (stubs/) for Compose's CommitTextCommand under a made-up name: replaces the selection
 * (or the packed range, when one is given) with the text, and puts the cursor newCursorPosition
 * characters past its end (or, when not positive, before its start), as Compose does.
 */
public final class TextInsert {
    public final String text;
    public final int newCursorPosition;
    public Long range;

    public TextInsert(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    public TextFieldValue applyTo(TextFieldValue value) {
        long replaced = range != null ? range : value.selection;
        String old = value.annotatedString.text;
        int start = Math.max(0, Math.min(TextRange.getMin(replaced), old.length()));
        int end = Math.max(start, Math.min(TextRange.getMax(replaced), old.length()));
        String result = old.substring(0, start) + text + old.substring(end);
        int cursor = newCursorPosition > 0 ? start + text.length() + newCursorPosition - 1 : start + newCursorPosition;
        cursor = Math.max(0, Math.min(cursor, result.length()));
        return new TextFieldValue(new AnnotatedString(result), ((long) cursor << 32) | (cursor & 0xFFFFFFFFL), null);
    }

    /** The edits applied in order, each to the result of the one before. */
    public static TextFieldValue applyAll(TextFieldValue value, java.util.List edits) {
        for (Object edit : edits) {
            value = ((TextInsert) edit).applyTo(value);
        }
        return value;
    }
}
