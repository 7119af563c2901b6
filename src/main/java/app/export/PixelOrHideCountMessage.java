/*
 * Formats one of two debug lines, chosen by constructor. Kind 0 records a sampled cell, its source
 * position and its colour. Kind 1 records a hide-count change along with a saved-state Flag. The
 * totalCount and value fields carry different data in each kind.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import animation.AnimationHelpers;
import compose.runtime.internal.Flag;
import linalg.Vector2;
import callbacks.ActionCallback;
import checks.Checks;

public final class PixelOrHideCountMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final int column;
    public final int row;
    /**
     * Holds the total count in kind 1 but the sampled colour in kind 0.
     */
    public final int totalCount;
    /**
     * Holds a Vector2 position in kind 0 and a Flag in kind 1.
     */
    public final Object value;

    public PixelOrHideCountMessage(int column, int row, int totalCount, Flag savedState) {
        super(0);
        this.kind = 1;
        this.column = column;
        this.row = row;
        this.totalCount = totalCount;
        this.value = savedState;
    }

    public PixelOrHideCountMessage(int column, int row, Vector2 position, int color) {
        super(0);
        this.kind = 0;
        this.column = column;
        this.row = row;
        this.value = position;
        this.totalCount = color;
    }

    public final String describe() {
        switch (this.kind) {
            case 0:
                // For cell (2,3), produces "getPixel (2, 3) at " followed by the position, " = "
                // and the colour as formatted by formatColor.
                return AnimationHelpers.buildPairLabel("getPixel (", this.column, ", ", this.row, ") at ").append((Vector2) this.value).append(" = ").append(Checks.formatColor(this.totalCount)).toString();
            default:
                // Prints the row negated and reads the Flag's value as a Number, so a null or
                // non-numeric state throws when the message is built.
                return androidx.activity.g_2.o("From hideCount ", this.column, " to ").append(-this.row).append(" with totalCount=").append(this.totalCount).append(" savedState=").append(((Number) ((Flag) this.value).getValue()).intValue()).toString();
        }
    }

    @Override
    public final Object getMessage() {
        // Both branches call describe().
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
