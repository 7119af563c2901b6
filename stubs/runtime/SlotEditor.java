package runtime;

import java.util.ArrayList;

/**
 * Stand-in (stubs/) for Compose's SlotWriter under a made-up name, over the stand-in's positional slots (see
 * compose.runtime.internal.g2): every slot is a group of one, so the current group, its data index and its slot
 * index move together; size counts the slots.
 */
public class SlotEditor extends compose.runtime.internal.SlotWriter {
    public int size;
    public int currentGroup;
    public int dataIndex;
    public int slotIndex;

    public SlotEditor(ArrayList<Object> slots) {
        super(slots);
        this.size = slots.size();
    }

    public int groupSizeAt(int group) {
        return 1;
    }

    public void advance(int amount) {
        currentGroup += amount;
        dataIndex = currentGroup;
        slotIndex = currentGroup;
        current = currentGroup;
    }

    public void skipGroup() {
        advance(1);
    }
}
