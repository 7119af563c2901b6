package app.unit;

/**
 * Stand-in (stubs/) for Compose's IntOffset under a made-up name: an offset packed into a long, x in the
 * high 32 bits and y in the low ones. UNSPECIFIED is the packed offset (Int.MAX_VALUE, Int.MAX_VALUE) that
 * marks an offset not yet assigned; ZERO is the origin.
 */
public final class IntOffset {
    public static final long UNSPECIFIED = c1.c_2.f(Integer.MAX_VALUE, Integer.MAX_VALUE);
    public static final int ZERO = 0;

    public final long packedValue;

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int unpackY(long packedValue) {
        return (int) packedValue;
    }
}
