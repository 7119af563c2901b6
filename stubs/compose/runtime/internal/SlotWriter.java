package compose.runtime.internal;

import java.util.ArrayList;

/**
 * Stand-in (stubs/) for Compose's SlotWriter over a plain list of slots: reads, replaces and moves to
 * slots by index, finds an anchor's index, and inserts the slots of another composition.
 */
public class SlotWriter {
    public final ArrayList<Object> slots;
    public int current;
    public boolean closed;

    public SlotWriter(ArrayList<Object> slots) {
        this.slots = slots;
    }

    public int anchorIndex(anchors.Anchor anchor) {
        return anchor.location;
    }

    public void skipTo(int index) {
        current = index;
    }

    public Object slotAt(int index) {
        return index < slots.size() ? slots.get(index) : e0.x_2.EMPTY;
    }

    /** Writes the slot at the index and gives back what it held. */
    public Object replace(int index, Object value) {
        while (slots.size() <= index) {
            slots.add(e0.x_2.EMPTY);
        }
        return slots.set(index, value);
    }

    /** Moves the other composition's slots from the index on into this writer at its current slot. */
    public void insert(Composition from, int index) {
        ArrayList<Object> moved = new ArrayList<>(from.slots.subList(Math.min(index, from.slots.size()), from.slots.size()));
        from.slots.subList(Math.min(index, from.slots.size()), from.slots.size()).clear();
        slots.addAll(Math.min(current, slots.size()), moved);
        current += moved.size();
    }

    public void endGroup() {
    }

    public void endSlots() {
    }

    public void close() {
        closed = true;
    }
}
