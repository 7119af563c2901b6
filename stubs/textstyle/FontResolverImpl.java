package textstyle;

/**
 * Stand-in (stubs/) for Compose's FontFamilyResolverImpl under a made-up name (fonts.FontResolverImpl in the files;
 * see FontResolver): resolves a weight and style into a platform typeface of the default family, held in a
 * state (the stand-in loads no fonts, so it is ready at once).
 */
public class FontResolverImpl implements FontResolver {
    public compose.runtime.internal.ReadableState resolve(t1.u_2 family, t1.i0_2 weight, int style, int synthesis) {
        return runtime.ComposeRuntime.mutableStateOf(android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, weight.x, style == 1));
    }
}
