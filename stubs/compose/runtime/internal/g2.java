package compose.runtime.internal;

import java.util.ArrayList;

/**
 * Stand-in (stubs/): Compose's SlotWriter under its obfuscated name, over the stand-in's positional slots
 * (see SlotWriter). The stand-in keeps no group table: every index is a group of one slot with no node and no
 * parent, so walks over groups step one index at a time. Members: b groups, r currentGroup, s parent, g size,
 * c anchorIndex, s(i) isNode, y(i) parent(i), p(group, i) indexInGroup, n(i) address, o(i) groupSize, x(i)
 * node, J startGroup, F skipGroup (nodes skipped), e/j beginInsert/endInsert, u moveFrom, f close.
 */
public class g2 extends SlotWriter {
    public final int[] b = new int[0];
    public int r;
    public int s = -1;
    public int g;

    public g2(ArrayList<Object> slots) {
        super(slots);
        this.g = slots.size();
    }

    public int c(anchors.Anchor anchor) {
        return anchorIndex(anchor);
    }

    public boolean s(int index) {
        return false;
    }

    public int y(int index) {
        return -1;
    }

    public boolean p(int group, int index) {
        return false;
    }

    public int n(int index) {
        return index;
    }

    public int o(int index) {
        return 1;
    }

    public Object x(int index) {
        return null;
    }

    public void J() {
        r++;
    }

    public int F() {
        r++;
        return 0;
    }

    public void e() {
    }

    public void j() {
        endGroup();
    }

    public void u(Composition table, int index) {
        insert(table, index);
    }

    public void f() {
        close();
    }
}
