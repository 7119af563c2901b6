package h1;

/**
 * Stand-in (stubs/) for Compose's ContentScale.Companion under its obfuscated name: y is Fit (an image's default
 * scale); B is Inside (the companion's members are named in declaration order: Crop, Fit, FillHeight, FillWidth, Inside).
 */
public final class f_2 {
    public static final j_2 y = new j_2("Fit");
    public static final j_2 B = new j_2("Inside");

    private f_2() {
    }
}
