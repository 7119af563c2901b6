package fonts;

/** Stand-in (stubs/) for Compose's FontFamily under a made-up name: the platform typeface family it stands for. */
public class FontFamily {
    public final android.graphics.Typeface typeface;

    public FontFamily(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }
}
