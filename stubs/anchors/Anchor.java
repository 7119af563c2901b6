package anchors;

/** Stand-in (stubs/) for Compose's slot-table Anchor: the index of a slot that stays known while slots move. */
public class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }
}
