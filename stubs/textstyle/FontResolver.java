package textstyle;

/**
 * Stand-in (stubs/) for Compose's FontFamily.Resolver (the LocalFontFamilyResolver value) under a made-up name.
 * The files name it fonts.FontResolver; a package named fonts on the class path hides the fonts/ folder that
 * Robolectric's native runtime loads the system fonts from, so it stands here beside the text style. It is also the
 * FontResolver that app.dispatch2.TypefaceResolver implements and the resolver app.lazy.TextLayoutInput holds.
 */
public interface FontResolver {
}
