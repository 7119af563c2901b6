package t0;

/**
 * Stand-in (stubs/) for Compose's Offset under its obfuscated name: x and y as float bits in the high
 * and low 32 bits of a (boxed) long. d/e read x/y, b compares, g adds, h scales; the constants are
 * b Zero, d Infinite, e Unspecified.
 */
public final class c_2 extends unit.Packed {
    public static final long b = pack(0f, 0f);
    public static final long d = pack(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final long e = pack(Float.NaN, Float.NaN);

    public c_2(long a) {
        super(a);
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static boolean b(long a, long b) {
        return a == b;
    }

    public static long g(long a, long b) {
        return pack(d(a) + d(b), e(a) + e(b));
    }

    public static long h(float factor, long offset) {
        return pack(d(offset) * factor, e(offset) * factor);
    }

    @Override
    public String toString() {
        return "Offset(" + d(a) + ", " + e(a) + ")";
    }
}
