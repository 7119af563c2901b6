package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's SlotReader, under its readable and obfuscated member names (g
 * currentGroup, h currentEnd, b groups, f() groupKey, l(groups, index) the group's object key, e()
 * groupAux, d() endGroup, o() skipGroup). The stand-in runtime keeps its remembered values in plain
 * positional slots and no group table, so the reader reads an empty table: it is always at its end.
 */
public class SlotReader {
    public final SlotTable table = new SlotTable();
    public final int[] b = table.groups;
    public final Object[] slots = table.slots;
    public int g;
    public int h;
    public int parent = -1;

    public int getCurrentGroup() {
        return g;
    }

    public int getCurrentEnd() {
        return h;
    }

    public int[] getGroups() {
        return b;
    }

    /** Whether the group at the index is a node group (flag bit 30 of its info word). */
    public boolean isNode(int index) {
        return (b[index * 5 + 1] & 0x40000000) != 0;
    }

    /** The node of a node group: its first slot. */
    public Object node(int index) {
        return slots[b[index * 5 + 4]];
    }

    public void reposition(int index) {
        g = index;
    }

    public void skipToGroupEnd() {
        g = h;
    }

    public int f() {
        return g < h ? b[g * 5] : 0;
    }

    public Object l(int[] groups, int index) {
        return null;
    }

    public Object e() {
        return null;
    }

    public void d() {
        g = h;
    }

    /** Skips the current group; the count of nodes in it (none in an empty table). */
    public int o() {
        g = h;
        return 0;
    }
}
