package app.reflect;

/**
 * Stands in for kotlin-reflect's wrapper of a Java value member (internal there, its constructor reference
 * merged into MessageTask) under a made-up name: source is the member it wraps.
 */
public final class ValueWrapper {
    public final ValueSource source;

    public ValueWrapper(ValueSource source) {
        this.source = source;
    }
}
