package app.dispatch2;

/**
 * Stand-in (stubs/) for Compose's TypefaceResult (ImmutableTypefaceResult) under a made-up name: a loaded
 * typeface and whether the request cache may keep it.
 */
public final class TypefaceResult {
    private final Object value;
    private final boolean cacheable;

    public TypefaceResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }

    public Object getValue() {
        return value;
    }

    public boolean isCacheable() {
        return cacheable;
    }
}
