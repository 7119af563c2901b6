package app.flow2;

import app.jobs.TextLayoutHolder;
import app.text.AnnotatedString;
import app.text.TextLayoutResult;
import app.text.TextRange;
import app.textinput.TextFieldValue;
import app.textinput.TextInsert;
import app.ui.EditCommand;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in (stubs/) for Compose's TextFieldPreparedSelection under a made-up name: the text and
 * selection that one key command works on. Moves change the selection (packed as app.text.TextRange
 * packs it); lines are the text's lines, as the stand-in lays nothing out.
 */
public final class CommandContext {
    public final TextFieldValue originalValue;
    public final long originalSelection;
    public final TextLayoutHolder textLayoutHolder;
    public final TextLayoutResult textLayout;
    public final SelectionState selectionState;
    public AnnotatedString text;
    public long selection;

    public CommandContext(TextFieldValue originalValue, TextLayoutHolder textLayoutHolder, SelectionState selectionState) {
        this.originalValue = originalValue;
        this.originalSelection = originalValue.selection;
        this.textLayoutHolder = textLayoutHolder;
        this.textLayout = textLayoutHolder != null ? textLayoutHolder.layoutResult : null;
        this.selectionState = selectionState;
        this.text = originalValue.annotatedString;
        this.selection = originalValue.selection;
    }

    public boolean isLtr() {
        return new java.text.Bidi(text.text, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight();
    }

    public void setSelection(int start, int end) {
        selection = ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    private int cursor() {
        return TextRange.getEnd(selection);
    }

    private void moveTo(int offset) {
        offset = Math.max(0, Math.min(offset, text.text.length()));
        setSelection(offset, offset);
    }

    public void moveLeft() {
        moveTo(cursor() + (isLtr() ? -1 : 1));
    }

    public void moveRight() {
        moveTo(cursor() + (isLtr() ? 1 : -1));
    }

    public void moveUp() {
        moveTo(lineMove(cursor(), -1));
    }

    public void moveDown() {
        moveTo(lineMove(cursor(), 1));
    }

    public void moveLineStart() {
        moveTo(EditCommand.LINE_START.target(text.text, cursor()));
    }

    public void moveLineEnd() {
        moveTo(EditCommand.LINE_END.target(text.text, cursor()));
    }

    public void moveDocStart() {
        moveTo(0);
    }

    public void moveDocEnd() {
        moveTo(text.text.length());
    }

    public void selectAll() {
        setSelection(0, text.text.length());
    }

    /** The offset one line up (direction -1) or down (1) at the same column, within the text's lines. */
    private int lineMove(int offset, int direction) {
        String s = text.text;
        int lineStart = EditCommand.LINE_START.target(s, offset);
        int column = offset - lineStart;
        if (direction < 0) {
            if (lineStart == 0) {
                return 0;
            }
            int previousStart = EditCommand.LINE_START.target(s, lineStart - 1);
            return Math.min(previousStart + column, lineStart - 1);
        }
        int lineEnd = EditCommand.LINE_END.target(s, offset);
        if (lineEnd == s.length()) {
            return s.length();
        }
        int nextEnd = EditCommand.LINE_END.target(s, lineEnd + 1);
        return Math.min(lineEnd + 1 + column, nextEnd);
    }

    public int findOffset(TextLayoutResult layout, int direction) {
        return lineMove(cursor(), direction);
    }

    public int findOffsetHolder(TextLayoutHolder holder, int direction) {
        return findOffset(holder.layoutResult, direction);
    }

    /** Removes the selection, or the character before the cursor. */
    public void deleteBackward() {
        delete(TextRange.isCollapsed(selection) ? Math.max(0, cursor() - 1) : TextRange.getMin(selection));
    }

    /** Removes the selection, or the character after the cursor. */
    public void deleteForward() {
        delete(TextRange.isCollapsed(selection) ? Math.min(text.text.length(), cursor() + 1) : TextRange.getMax(selection));
    }

    private void delete(int other) {
        int start = Math.min(other, TextRange.getMin(selection));
        int end = Math.max(other, TextRange.getMax(selection));
        text = new AnnotatedString(text.text.substring(0, start) + text.text.substring(end));
        setSelection(start, start);
    }

    /**
     * The edit that deletes the selection, or the text between the cursor and where the command moves
     * it; null when that is empty.
     */
    public List selectionsFor(EditCommand command) {
        long range = selection;
        if (TextRange.isCollapsed(range)) {
            int target = command.target(text.text, cursor());
            if (target == cursor()) {
                return null;
            }
            int start = Math.min(target, cursor());
            int end = Math.max(target, cursor());
            range = ((long) start << 32) | (end & 0xFFFFFFFFL);
        }
        TextInsert deletion = new TextInsert("", 1);
        deletion.range = range;
        return Collections.singletonList(deletion);
    }
}
