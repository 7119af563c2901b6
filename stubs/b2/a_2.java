package b2;

/** Stand-in (stubs/) for Compose's Constraints under its obfuscated name: h max width, g max height, a copy. */
public final class a_2 extends unit.Constraints {
    private a_2() {
        super(0L);
    }

    public static int h(long constraints) {
        return maxWidth(constraints);
    }

    public static int g(long constraints) {
        return maxHeight(constraints);
    }

    public static long a(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return copy(constraints, minWidth, maxWidth, minHeight, maxHeight, mask);
    }
}
