package y0;

/**
 * Stand-in (stubs/) for Compose's PathNode.Close under its obfuscated name: c is the one Close node, which the
 * icon code adds to the path's node list itself.
 */
public final class h_2 {
    public static final h_2 c = new h_2();

    private h_2() {
    }

    @Override
    public String toString() {
        return "Z";
    }
}
