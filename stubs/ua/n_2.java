package ua;

/** Stands in for kotlin.reflect.KProperty under its shrunk name, and is one: l is getName. */
@SuppressWarnings("rawtypes")
public interface n_2 extends reflection.Property {
    default String l() {
        return getName();
    }
}
