package app.lazy;

/**
 * Stand-in (stubs/) for Compose foundation's LazyListInterval under a made-up name: one interval of a lazy
 * list's content, with its key and content-type factories (either may be null) and its item content.
 */
public final class AppStorage {
    public final Object key;
    public final Object type;
    public final Object item;

    public AppStorage(Object key, Object type, Object item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
