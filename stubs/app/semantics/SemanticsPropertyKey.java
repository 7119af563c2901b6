package app.semantics;

/** Stand-in (stubs/) for Compose's SemanticsPropertyKey under a made-up name; setValue is its property-delegate setter. */
public final class SemanticsPropertyKey {
    public final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
    }

    public void setValue(SemanticsPropertyReceiver receiver, Object property, Object value) {
        receiver.set(this, value);
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
