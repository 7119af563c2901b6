package runtime;

/**
 * Stand-in (stubs/) for the slot-table change recorded when a group is deactivated: the slot's data,
 * its group, its index in the group, and the kind (0 a remembered observer to forget, 1 a recompose
 * scope to release).
 */
public final class SlotTableChange {
    public final Object data;
    public final int group;
    public final int index;
    public final int kind;

    public SlotTableChange(Object data, int group, int index, int kind) {
        this.data = data;
        this.group = group;
        this.index = index;
        this.kind = kind;
    }
}
