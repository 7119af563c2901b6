package reflection;

/** Stands in for kotlin.reflect.KProperty under a made-up name, and is one: name is getName. */
@SuppressWarnings("rawtypes")
public interface Property extends kotlin.reflect.KProperty {
    default String name() {
        return getName();
    }
}
