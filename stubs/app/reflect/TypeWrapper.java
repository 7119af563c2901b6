package app.reflect;

/**
 * Stands in for kotlin-reflect's wrapper of a Java type member (internal there, its constructor reference
 * merged into MessageTask) under a made-up name: source is the member it wraps.
 */
public final class TypeWrapper {
    public final TypeSource source;

    public TypeWrapper(TypeSource source) {
        this.source = source;
    }
}
