package app.jobs;

import app.textinput.TextFieldValue;
import com.google.android.gms.internal.measurement.LinkedNode;

/**
 * Stand-in (stubs/) for Compose's text-field UndoManager under a made-up name: a stack of earlier
 * values (undoStack), the values undone (redoStack) and the count of characters the undo stack holds.
 * A push clears the redo stack; a value with the top entry's text replaces that entry.
 */
public final class UndoBuffer {
    public LinkedNode undoStack;
    public LinkedNode redoStack;
    public int storedCharacters;

    public void push(TextFieldValue value) {
        if (undoStack != null && ((TextFieldValue) undoStack.value).annotatedString.text.equals(value.annotatedString.text)) {
            // The same text keeps one entry, with the newer selection.
            undoStack = new LinkedNode(undoStack.next, value);
            return;
        }
        undoStack = new LinkedNode(undoStack, value);
        redoStack = null;
        storedCharacters += value.annotatedString.text.length();
    }
}
