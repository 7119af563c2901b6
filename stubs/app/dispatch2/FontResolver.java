package app.dispatch2;

/** Stand-in (stubs/) for Compose's FontFamily.Resolver under a made-up name (TypefaceResolver implements it). */
public interface FontResolver {
}
