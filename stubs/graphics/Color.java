package graphics;

/** Stand-in (stubs/): Compose's Color boxed, as the files name it (the packed colour; Black). */
public final class Color extends unit.Packed {
    public static final long Black = ColorStore.Black;

    public Color(long value) {
        super(value);
    }
}
