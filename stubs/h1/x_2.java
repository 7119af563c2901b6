package h1;

/** Stand-in (stubs/) for Compose's SubcomposeLayout NodeState under its obfuscated name: c is the node's composition (or null). */
public class x_2 {
    public final Object slotId;
    public e0.y_2 c;

    public x_2(Object slotId, e0.y_2 composition) {
        this.slotId = slotId;
        this.c = composition;
    }
}
