package c0;

/** Stand-in (stubs/) for Compose material's LocalColors (a_3) under its obfuscated holder name: theme.ThemeLocals2's local (default m_2.DARK). */
public final class n_2 {
    public static final e0.s2_2 a_3 = theme.ThemeLocals2.localColors;

    private n_2() {
    }
}
