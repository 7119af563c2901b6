package packing;

/** Stand-in (stubs/) for Compose's IntSize(width, height) under a made-up name: the width in the high 32 bits, the height in the low ones. */
public final class SizeUtils {
    private SizeUtils() {
    }

    public static long packSize(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
