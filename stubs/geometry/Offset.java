package geometry;

/**
 * Stand-in (stubs/) for Compose's Offset (boxed, with its packed value) and its helpers; packing as
 * t0.c_2 (x and y as float bits in the high and low 32 bits).
 */
public class Offset {
    public static final long Zero = t0.c_2.b;
    /** What the decompiled hashCode reads from Offset's companion before hashing; it adds nothing. */
    public static final int HASH_SEED = 0;

    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float getX(long offset) {
        return t0.c_2.d(offset);
    }

    public static float getY(long offset) {
        return t0.c_2.e(offset);
    }

    public static boolean isEqualTo(long a, long b) {
        return a == b;
    }

    public static String describe(long offset) {
        return "Offset(" + getX(offset) + ", " + getY(offset) + ")";
    }

    public static String toText(long offset) {
        return describe(offset);
    }
}
