package material;

/** Stand-in (stubs/): a name that some files give the theme's colour scheme; see theme.ColorScheme. */
public class ColorScheme extends theme.ColorScheme {
    /** The app's dark scheme: violet and teal tones, white content on a near-black background. */
    public static final ColorScheme DARK = new ColorScheme(graphics.ColorStore.argb(0xFF7E57C2),
            graphics.ColorStore.argb(0xFF26A69A), graphics.ColorStore.argb(0xFF121212), graphics.ColorStore.White,
            graphics.ColorStore.argb(0xFF757575));

    public ColorScheme(long primary, long secondary, long background, long content, long outline) {
        super(primary, secondary, background, content, outline);
    }
}
