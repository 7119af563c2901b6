package app.dispatch2;

/** Stand-in (stubs/) for Compose's FontFamily under a made-up name: the platform typeface a family stands for. */
public class TypefaceFamily {
    public final android.graphics.Typeface typeface;

    public TypefaceFamily(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }
}
