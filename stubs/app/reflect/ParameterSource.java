package app.reflect;

/** Stands in for a Java parameter member as kotlin-reflect reads it (internal there) under a made-up name; ParameterWrapper wraps one. */
public interface ParameterSource {
}
