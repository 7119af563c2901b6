package app.reflect;

/** Stands in for a Java value member as kotlin-reflect reads it (internal there) under a made-up name; ValueWrapper wraps one. */
public interface ValueSource {
}
