package app.reflect;

/** Stands in for a Java type member as kotlin-reflect reads it (internal there) under a made-up name; TypeWrapper wraps one. */
public interface TypeSource {
}
