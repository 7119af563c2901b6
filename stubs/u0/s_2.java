package u0;

/**
 * Stand-in (stubs/) for Compose graphics' BlendMode companion under its obfuscated name: BlendMode is a value
 * class over an int, so its constants are ints here; b is SrcIn (5), the mode of ColorFilter.tint.
 */
public final class s_2 {
    public static final int b = 5;

    private s_2() {
    }
}
