package b2;

/**
 * Stand-in (stubs/) for Compose's TextUnit helpers under their obfuscated name: the unit type in the
 * high 32 bits (0 unspecified, 1 sp, 2 em, shifted) and the float value's bits in the low ones;
 * b is the type, d the value.
 */
public final class k_2 {
    public static final long SP = 1L << 32;

    private k_2() {
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long b(long unit) {
        return unit & 0xFFFFFFFF00000000L;
    }

    public static float d(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}
