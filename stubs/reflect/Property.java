package reflect;

/** Stands in for kotlin.reflect.KProperty under a made-up name: the made-up ua.Property and app.reflect.Property as well. */
public interface Property extends ua.Property, app.reflect.Property {
}
