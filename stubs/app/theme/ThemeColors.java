package app.theme;

/** Stand-in (stubs/): a made-up name of the theme's colour scheme (theme.ColorScheme implements it): primaryColor is its primary colour. */
public interface ThemeColors {
    long primaryColor();
}
