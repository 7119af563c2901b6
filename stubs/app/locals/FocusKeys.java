package app.locals;

/** Stand-in (stubs/) for a Compose modifier local under a made-up name: focusKey is the key under which a node's focus is read. */
public final class FocusKeys {
    public static final Object focusKey = new Object();

    private FocusKeys() {
    }
}
