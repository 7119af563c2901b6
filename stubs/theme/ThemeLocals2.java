package theme;


/**
 * Stand-in (stubs/) for the theme's colour scheme local under the names the files use; its default
 * is the dark scheme c0.m_2.DARK (c0.n_2.a_3 is this local too). material.ThemeLocals2 and MaterialTheming name it too.
 */
public class ThemeLocals2 {
    public static final e0.s2_2 localColors = new e0.s2_2(c0.m_2.DARK);
    public static final e0.s2_2 colorsLocal = localColors;
    public static final e0.s2_2 LocalColors = localColors;
    public static final e0.s2_2 LocalColorScheme = localColors;
    public static final e0.s2_2 localColorScheme = localColors;
    public static final e0.s2_2 LOCAL_COLOR_SCHEME = localColors;
    public static final e0.s2_2 LOCAL_COLORS = localColors;

    protected ThemeLocals2() {
    }
}
