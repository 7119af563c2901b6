package h1;

/** Stand-in (stubs/) for Compose's FirstBaseline (a) and LastBaseline (b) alignment lines under their obfuscated name. */
public final class d_2 {
    public static final d_2 a = new d_2();
    public static final d_2 b = new d_2();

    private d_2() {
    }
}
