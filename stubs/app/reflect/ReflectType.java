package app.reflect;

/**
 * Stands in for kotlin-reflect's KClassImpl.Data (internal there) under a made-up name: the lazily read data of a
 * reflected class, named in DeferredAction kind 13's messages. Nothing in the app makes such values.
 */
public interface ReflectType {
}
