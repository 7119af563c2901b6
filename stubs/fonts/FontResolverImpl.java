package fonts;

/**
 * Stand-in (stubs/) for Compose's FontFamilyResolverImpl under a made-up name: resolves a family, weight
 * and style into a platform typeface, held in a state (the stand-in loads no fonts, so it is ready at once).
 */
public class FontResolverImpl implements FontResolver {
    public compose.runtime.internal.ReadableState resolve(FontFamily family, FontWeight weight, int style, int synthesis) {
        android.graphics.Typeface base = family != null ? family.typeface : android.graphics.Typeface.DEFAULT;
        android.graphics.Typeface typeface = android.graphics.Typeface.create(base, weight.weight, style == 1);
        return runtime.ComposeRuntime.mutableStateOf(typeface);
    }
}
