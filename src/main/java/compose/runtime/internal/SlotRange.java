/*
 * Immutable record of a group, a start and length, and attached data; the constructor order is
 * group, start, length, data.
 */
package compose.runtime.internal;

public final class SlotRange {

    public final Object data;
    public final int group;
    public final int length;
    public final int start;

    public SlotRange(int i10, int i11, int i12, Object obj) {
        this.group = i10;
        this.data = obj;
        this.start = i11;
        this.length = i12;
    }
}
