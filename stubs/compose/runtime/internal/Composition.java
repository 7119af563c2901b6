package compose.runtime.internal;

import java.util.ArrayList;

/** Stand-in (stubs/) for the slot table of a (nested) composition: its slots, a writer over them, and anchors' indexes. */
public class Composition {
    public final ArrayList<Object> slots = new ArrayList<>();

    public SlotWriter openWriter() {
        return new SlotWriter(slots);
    }

    public int indexOf(anchors.Anchor anchor) {
        return anchor.location;
    }
}
