package t0;

/**
 * Stand-in (stubs/) for Compose's Size under its obfuscated name: width and height as float bits in
 * the high and low 32 bits of a (boxed) long; d width, b height, c Unspecified.
 */
public final class f_2 {
    public static final long c = c_2.pack(Float.NaN, Float.NaN);

    public final long a;

    public f_2(long a) {
        this.a = a;
    }

    public static float d(long size) {
        return c_2.d(size);
    }

    public static float b(long size) {
        return c_2.e(size);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
