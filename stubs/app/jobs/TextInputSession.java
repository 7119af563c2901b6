package app.jobs;

import app.text.TextRange;
import app.textinput.TextFieldValue;
import app.textinput.TextInsert;
import functions.Evaluator;
import java.util.List;

/**
 * Stand-in (stubs/) for Compose's text-field key-input state under a made-up name: the field's value,
 * whether it is one line, its undo buffer, the callback that receives each new value, and the
 * selection manager (copy, paste and cut through a clipboard kept in the process).
 */
public final class TextInputSession {
    private static String clipboard;

    public final boolean singleLine;
    public final UndoBuffer undoBuffer;
    public final Evaluator onChange;
    public final SelectionManager selectionManager = new SelectionManager();
    public TextFieldValue value;

    public TextInputSession(TextFieldValue value, boolean singleLine, UndoBuffer undoBuffer, Evaluator onChange) {
        this.value = value;
        this.singleLine = singleLine;
        this.undoBuffer = undoBuffer;
        this.onChange = onChange;
    }

    /** Applies the edits in order to the value and hands the result to onChange. */
    public void apply(List edits) {
        TextFieldValue result = TextInsert.applyAll(value, edits);
        value = result;
        onChange.invoke(result);
    }

    public final class SelectionManager {
        public void copy(boolean cancelSelection) {
            long selection = value.selection;
            if (TextRange.isCollapsed(selection)) {
                return;
            }
            clipboard = value.annotatedString.text.substring(TextRange.getMin(selection), TextRange.getMax(selection));
            if (cancelSelection) {
                int end = TextRange.getMax(selection);
                value = new TextFieldValue(value.annotatedString, ((long) end << 32) | (end & 0xFFFFFFFFL), null);
                onChange.invoke(value);
            }
        }

        public void paste() {
            if (clipboard != null) {
                apply(java.util.Collections.singletonList(new TextInsert(clipboard, 1)));
            }
        }

        public void cut() {
            if (TextRange.isCollapsed(value.selection)) {
                return;
            }
            copy(false);
            apply(java.util.Collections.singletonList(new TextInsert("", 1)));
        }
    }
}
