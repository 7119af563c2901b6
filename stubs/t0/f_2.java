package t0;

/**
 * Stand-in (stubs/) for Compose's Size under its obfuscated name: width and height as float bits in
 * the high and low 32 bits of a (boxed) long; d width, b height, c Unspecified.
 */
public final class f_2 extends unit.Packed {
    public static final long c = c_2.pack(Float.NaN, Float.NaN);

    public f_2(long a) {
        super(a);
    }

    public static float d(long size) {
        return c_2.d(size);
    }

    public static float b(long size) {
        return c_2.e(size);
    }
}
