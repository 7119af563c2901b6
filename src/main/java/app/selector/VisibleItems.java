/*
 * Immutable value for a visible index span with a float offset, with field-wise equals and
 * hashCode and a readable toString.
 */
package app.selector;

import app.compose.ColumnLayout;
import units.FloatFormatter;

public final class VisibleItems {

    public final int startIndex;

    public final int endIndex;

    public final float offset;

    /**
     * Nothing ties startIndex to endIndex, so any pair, including a reversed one, is stored as
     * given.
     */
    public VisibleItems(int startIndex, int endIndex, float offset) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.offset = offset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisibleItems)) {
            return false;
        }
        VisibleItems visibleItems = (VisibleItems) other;
        int result = this.startIndex;
        int thisStartIndex = visibleItems.startIndex;
        if (result != thisStartIndex) {
            return false;
        }
        if (this.endIndex != visibleItems.endIndex) {
            return false;
        }
        // Offsets are compared with FloatFormatter.areEqual rather than with ==.
        if (!FloatFormatter.areEqual(this.offset, visibleItems.offset)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.startIndex;
        // The startIndex hash times 31 is combined with endIndex through hashCombine, and then the
        // offset's Float.hashCode is added.
        int result2 = Integer.hashCode(result) * 31;
        int result3 = ColumnLayout.hashCombine(this.endIndex, result2, 31);
        return Float.hashCode(this.offset) + result3;
    }

    public final String toString() {
        return "VisibleItems(startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", offset=" + FloatFormatter.format(this.offset) + ")";
    }
}
