package theme;

/** Stand-in (stubs/) for the theme's composition locals under a made-up name: colors is ThemeLocals2's one colours local;
 * LOCAL_SPACING holds the theme's spacing, a 4 dp grid unit. */
public class ThemeLocals extends ThemeLocals2 {
    public static final e0.s2_2 colors = localColors;
    public static final e0.s2_2 LOCAL_SPACING = new e0.s2_2(new spacing.Spacing(4f));
}
