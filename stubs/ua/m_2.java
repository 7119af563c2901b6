package ua;

/** Stands in for kotlin.reflect.KMutableProperty0 under its shrunk name, and is one. */
@SuppressWarnings("rawtypes")
public interface m_2 extends kotlin.reflect.KMutableProperty0, h_2 {
}
