package y0;

/** Stand-in (stubs/) for Compose's default path fill type under its obfuscated name (a = NonZero, 0). */
public final class i1_2 {
    public static final int a = 0;

    private i1_2() {
    }
}
