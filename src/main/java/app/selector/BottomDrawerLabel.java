/*
 * Lazily evaluated callback for the BottomDrawer logger whose result depends on mode: mode 0 and
 * any unknown mode build a text line from the savedState integer and totalCount, while mode 1
 * returns a count taken from a list held in savedState.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import callbacks.ActionCallback;
import compose.runtime.internal.Flag;
import java.util.List;

public final class BottomDrawerLabel extends AbstractLogMessage implements ActionCallback {
    public final int mode;
    public final int totalCount;
    public final Flag savedState;

    public BottomDrawerLabel(int totalCount, Flag savedState, int mode) {
        super(0);
        this.mode = mode;
        this.totalCount = totalCount;
        this.savedState = savedState;
    }

    /**
     * Needs savedState to hold a Number; both branches build the same text.
     */
    public final String describe() {
        switch (this.mode) {
            case 0:
                return "savedState = " + ((Number) this.savedState.getValue()).intValue() + " with totalCount=" + this.totalCount;
            default:
                return "savedState = " + ((Number) this.savedState.getValue()).intValue() + " with totalCount=" + this.totalCount;
        }
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return describe();
            case 1: {
                // In this mode the state holds a list: report how many items lie past totalCount
                int count = this.totalCount;
                int remaining;
                // A non-positive totalCount skips reading the list, so totalCount -3 gives 3.
                // Otherwise the result is list size minus totalCount, floored at 0: a 5-item list
                // gives 0 with totalCount 7 and 3 with totalCount 2.
                if (count <= 0) {
                    remaining = -count;
                } else {
                    remaining = ((List) this.savedState.getValue()).size() - count;
                    if (remaining < 0) {
                        remaining = 0;
                    }
                }
                return remaining;
            }
            default:
                return describe();
        }
    }
}
