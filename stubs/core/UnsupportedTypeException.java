package core;

/**
 * Stands in for kotlin-reflect's KotlinReflectionInternalError (final there) under a made-up name: kind is the
 * shrinker's selector of the merged error classes.
 */
public final class UnsupportedTypeException extends Error {
    public final int kind;

    public UnsupportedTypeException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
