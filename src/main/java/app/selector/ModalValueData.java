/*
 * Immutable value holder for a text, two ints, a MemoryUsageMap, a double and an optional Boolean,
 * with value-based equals, hashCode and toString. equals compares all six fields in order and
 * stops at the first mismatch. hashCode folds the same six fields, so objects that are equal get
 * equal hashes.
 */
package app.selector;

import androidx.activity.g_2;
import app.compose.ColumnLayout;
import intrinsics.Intrinsics;
import expr.MemoryUsageMap;

public final class ModalValueData {
    public final int accessCount;
    public final Object lock;
    public final double priority;
    public final int siblings;
    public final MemoryUsageMap size;
    public final String text;

    /**
     * txt must be non-null or the check throws, while bool may be null because equals and hashCode
     * both handle a null lock.
     */
    public ModalValueData(String txt, int i, MemoryUsageMap size, int i2, double d, Boolean bool) {
        Intrinsics.checkNotNullParameter(txt, "txt");
        this.text = txt;
        this.siblings = i;
        this.size = size;
        this.accessCount = i2;
        this.priority = d;
        this.lock = bool;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModalValueData)) {
            return false;
        }
        ModalValueData modalValueData = (ModalValueData) other;
        String thisText = modalValueData.text;
        if (!Intrinsics.areEqual(this.text, thisText)) {
            return false;
        }
        if (this.siblings != modalValueData.siblings) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, modalValueData.size)) {
            return false;
        }
        if (this.accessCount != modalValueData.accessCount) {
            return false;
        }
        // Double.compare treats two NaN priorities as equal and 0.0 and -0.0 as different, which
        // == would not.
        if (Double.compare(this.priority, modalValueData.priority) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lock, modalValueData.lock)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The text, size and priority steps multiply by 31 directly, the two ints go through
        // hashCombine with 31, and a null lock adds 0.
        int result = this.text.hashCode() * 31;
        int result2 = ColumnLayout.hashCombine(this.siblings, result, 31);
        int result3 = (this.size.hashCode() + result2) * 31;
        int result4 = ColumnLayout.hashCombine(this.accessCount, result3, 31);
        int result5 = (Double.hashCode(this.priority) + result4) * 31;
        Object obj = this.lock;
        return result5 + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        Object obj = this.lock;
        // The text field is labelled txt here, matching the constructor parameter rather than the
        // field name.
        StringBuilder sb = new StringBuilder("ModalValueData(txt=");
        sb.append(this.text);
        sb.append(", siblings=");
        sb.append(this.siblings);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", accessCount=");
        sb.append(this.accessCount);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", lock=");
        return g_2.k(sb, obj, ')');
    }
}
