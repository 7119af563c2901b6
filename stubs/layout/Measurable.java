package layout;

/** Stand-in (stubs/) for Compose's Measurable: a child that measures itself under packed constraints. */
public interface Measurable {
    Placeable measure(long constraints);
}
