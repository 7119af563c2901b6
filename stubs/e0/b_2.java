package e0;

/** Stand-in (stubs/): Compose's slot-table Anchor under its obfuscated name; see anchors.Anchor. */
public class b_2 extends anchors.Anchor {
    public b_2(int location) {
        super(location);
    }
}
