package material;

/** Stand-in (stubs/) for the theme's composition locals under a made-up name: theme.ThemeLocals and localTheme, the typography local. */
public class ThemeLocals extends theme.ThemeLocals {
    public static final e0.s2_2 localTheme = new e0.s2_2(new ThemeColors(new textstyle.TextStyle(new textstyle.SpanStyle(null, null, null, null))));

    protected ThemeLocals() {
    }
}
