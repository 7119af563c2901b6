package theme;

/** Stand-in (stubs/) for the theme's composition locals under a made-up name: colors is ThemeLocals2's one colours local. */
public class ThemeLocals extends ThemeLocals2 {
    public static final e0.s2_2 colors = localColors;
}
