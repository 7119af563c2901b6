package h1;

/**
 * Stand-in (stubs/) for Compose's ContentScale.Companion under its obfuscated name: y is Fit (an image's default
 * scale).
 */
public final class f_2 {
    public static final j_2 y = new j_2("Fit");

    private f_2() {
    }
}
