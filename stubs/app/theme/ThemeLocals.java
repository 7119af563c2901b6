package app.theme;

/** Stand-in (stubs/): a made-up name of the theme's colour-scheme local; LocalColors is theme.ThemeLocals2's one colours local. */
public final class ThemeLocals {
    public static final e0.s2_2 LocalColors = theme.ThemeLocals2.localColors;

    private ThemeLocals() {
    }
}
