package app.ui;

import app.flow2.CommandContext;

/**
 * Stand-in (stubs/) for the cursor moves of Compose's text-field key commands under a made-up name:
 * each gives the offset that a move from the cursor reaches in the text.
 */
public enum EditCommand {
    WORD_BACKWARD, WORD_FORWARD, PARAGRAPH_START, PARAGRAPH_END, LINE_START, LINE_END, DOCUMENT_START, DOCUMENT_END;

    public int target(String text, int cursor) {
        switch (this) {
            case WORD_BACKWARD: {
                int i = cursor;
                while (i > 0 && !Character.isLetterOrDigit(text.charAt(i - 1))) {
                    i--;
                }
                while (i > 0 && Character.isLetterOrDigit(text.charAt(i - 1))) {
                    i--;
                }
                return i;
            }
            case WORD_FORWARD: {
                int i = cursor;
                while (i < text.length() && !Character.isLetterOrDigit(text.charAt(i))) {
                    i++;
                }
                while (i < text.length() && Character.isLetterOrDigit(text.charAt(i))) {
                    i++;
                }
                return i;
            }
            case PARAGRAPH_START:
            case LINE_START:
                return text.lastIndexOf('\n', cursor - 1) + 1;
            case PARAGRAPH_END:
            case LINE_END: {
                int end = text.indexOf('\n', cursor);
                return end < 0 ? text.length() : end;
            }
            case DOCUMENT_START:
                return 0;
            default:
                return text.length();
        }
    }

    /** Moves the context's cursor to this command's target. */
    public void invoke(CommandContext context) {
        int offset = target(context.text.text, app.text.TextRange.getEnd(context.selection));
        context.setSelection(offset, offset);
    }
}
