package app.dispatch2;

/** Stand-in (stubs/) for Compose's FontListFontFamilyTypefaceAdapter under a made-up name, over the shared font cache. */
public final class AsyncFontLoader {
    public final AsyncFontCache cache;

    public AsyncFontLoader(AsyncFontCache cache) {
        this.cache = cache;
    }
}
