package pointer;

/** Stand-in (stubs/) for Compose's Offset (boxed) under a made-up name: packed is the value (see t0.c_2). */
public final class PackedOffset extends unit.Packed {
    public final long packed;

    public PackedOffset(long packed) {
        super(packed);
        this.packed = packed;
    }

    public static float xOf(long offset) {
        return t0.c_2.d(offset);
    }

    public static float yOf(long offset) {
        return t0.c_2.e(offset);
    }
}
