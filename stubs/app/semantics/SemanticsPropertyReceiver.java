package app.semantics;

/** Stand-in (stubs/) for Compose's SemanticsPropertyReceiver under a made-up name: sets a semantics property. */
public interface SemanticsPropertyReceiver {
    void set(SemanticsPropertyKey key, Object value);
}
