package themes;

/** Stand-in (stubs/): a name that some files give the theme's colour scheme; see theme.ColorScheme. The names stand in one line of subclasses (theme <- material <- themes <- c0.m_2) so that the one scheme value casts to each. */
public class ColorScheme extends material.ColorScheme {
    public ColorScheme(long primary, long secondary, long background, long content, long outline) {
        super(primary, secondary, background, content, outline);
    }
}
