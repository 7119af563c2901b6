package c0;

/** Stand-in (stubs/) for Compose material's LocalTypography (a) under its obfuscated holder name (default m2_2.DEFAULT). */
public final class n2_2 {
    public static final e0.s2_2 a = new e0.s2_2(m2_2.DEFAULT);

    private n2_2() {
    }
}
