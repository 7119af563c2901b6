package material;

/** Stand-in (stubs/) for the theme's colour scheme local and the colours builder; see theme.ThemeLocals2. */
public class MaterialTheming extends theme.ThemeLocals2 {
    protected MaterialTheming() {
    }

    /** darkColors(primary, secondary, surface) with Kotlin's default mask: the dark scheme with these three. */
    public static ColorScheme createColors(long primary, long secondary, long surface, int mask) {
        ColorScheme dark = ColorScheme.DARK;
        return new ColorScheme(primary, secondary, surface, dark.content, dark.outline);
    }
}
