package xa;

/**
 * Stands in for kotlin-reflect's KTypeImpl (internal there) under its shrunk name: b is the lazy
 * computation of the type's Java type, or null when it has none.
 */
public class j1_2 {
    public n1_2 b;
}
