package units;

/** Stand-in (stubs/) for Compose's IntSize (boxed) under a made-up name; see b2.i_2. */
public final class IntSize extends unit.Packed {
    public IntSize(long a) {
        super(a);
    }

    public static int height(long size) {
        return b2.i_2.b(size);
    }
}
