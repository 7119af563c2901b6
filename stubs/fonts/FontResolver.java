package fonts;

/** Stand-in (stubs/) for Compose's FontFamily.Resolver under a made-up name (the LocalFontFamilyResolver value). */
public interface FontResolver {
}
