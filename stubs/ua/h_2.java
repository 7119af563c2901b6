package ua;

/** Stands in for kotlin.reflect.KProperty0 under its shrunk name, and is one (and a reflect.Property, the arrays of delegated properties). */
@SuppressWarnings("rawtypes")
public interface h_2 extends kotlin.reflect.KProperty0, reflect.Property {
}
