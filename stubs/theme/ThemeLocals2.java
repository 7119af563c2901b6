package theme;


/**
 * Stand-in (stubs/) for the theme's colour scheme local under the names the files use; its default
 * is material.ColorScheme.DARK. material.ThemeLocals2 and MaterialTheming name it too.
 */
public class ThemeLocals2 {
    public static final e0.s2_2 localColors = new e0.s2_2(material.ColorScheme.DARK);
    public static final e0.s2_2 colorsLocal = localColors;
    public static final e0.s2_2 LocalColors = localColors;
    public static final e0.s2_2 LocalColorScheme = localColors;
    public static final e0.s2_2 localColorScheme = localColors;
    public static final e0.s2_2 LOCAL_COLOR_SCHEME = localColors;
    public static final e0.s2_2 LOCAL_COLORS = localColors;

    protected ThemeLocals2() {
    }
}
