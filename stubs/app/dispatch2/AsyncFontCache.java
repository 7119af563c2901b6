package app.dispatch2;

/** Stand-in (stubs/) for Compose's AsyncTypefaceCache under a made-up name: the shared cache of loaded fonts; no member is called. */
public final class AsyncFontCache {
}
