package app.reflect;

/**
 * Stands in for kotlin-reflect's wrapper of a Java parameter member (internal there, its constructor reference
 * merged into MessageTask) under a made-up name: source is the member it wraps.
 */
public final class ParameterWrapper {
    public final ParameterSource source;

    public ParameterWrapper(ParameterSource source) {
        this.source = source;
    }
}
