package app.jobs;

import app.textinput.TextFieldValue;
import com.google.android.gms.internal.measurement.LinkedNode;

/**
 * Stand-in (stubs/) for Compose's text-field UndoManager under a made-up name: a stack of earlier
 * values (undoStack), the values undone (redoStack) and the count of characters the undo stack holds.
 * A push clears the redo stack and skips a value equal in text and selection to the top one.
 */
public final class UndoBuffer {
    public LinkedNode undoStack;
    public LinkedNode redoStack;
    public int storedCharacters;

    public void push(TextFieldValue value) {
        if (undoStack != null) {
            TextFieldValue top = (TextFieldValue) undoStack.value;
            if (top.annotatedString.text.equals(value.annotatedString.text) && top.selection == value.selection) {
                return;
            }
        }
        undoStack = new LinkedNode(undoStack, value);
        redoStack = null;
        storedCharacters += value.annotatedString.text.length();
    }
}
