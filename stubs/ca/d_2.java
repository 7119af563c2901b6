package ca;

/** Stands in for kotlin.Lazy under its shrunk name; every d_2 is a real Lazy. */
public interface d_2 extends kotlin.Lazy<Object> {
}
