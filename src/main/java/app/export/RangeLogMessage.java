/*
 * Debug line labelling a grid line as the left, right or bottom range for kinds 0 to 2, or as the
 * best top otherwise.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callbacks.ActionCallback;
import ranges.GridLine;

public final class RangeLogMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final GridLine value;

    public RangeLogMessage(GridLine value, int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    public final String describe() {
        switch (this.kind) {
            case 0:
                return ">>>>>>> leftRange: " + this.value;
            case 1:
                return ">>>>>>> rightRange: " + this.value;
            case 2:
                return ">>>>>>> bottomRange: " + this.value;
            default:
                // Kind 3 and every other kind outside 0 to 2, negative ones included, print as
                // bestTop.
                return ">>>>>>> bestTop: " + this.value;
        }
    }

    @Override
    public final Object getMessage() {
        // Every branch calls describe(), so kind matters only there.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return describe();
            default:
                return describe();
        }
    }
}
