package themes;

/** Stand-in (stubs/): the theme's colour scheme local under another holder name; see theme.ThemeLocals2. */
public class ThemeLocals2 extends theme.ThemeLocals2 {
    protected ThemeLocals2() {
    }
}
