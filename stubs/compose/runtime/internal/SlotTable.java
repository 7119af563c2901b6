package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's SlotTable: the group words (five per group) and the slots. The
 * stand-in runtime keeps no group table, so it is empty.
 */
public class SlotTable {
    public final int[] groups = new int[0];
    public final Object[] slots = new Object[0];
    public int groupsSize;
    public int slotsSize;
}
