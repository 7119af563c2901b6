package geometry;

/** Stand-in (stubs/) for Compose's IntSize helpers: the width in the high 32 bits, the height in the low ones. */
public final class IntSizes {
    private IntSizes() {
    }

    public static int width(long size) {
        return (int) (size >> 32);
    }

    public static int height(long size) {
        return (int) size;
    }

    public static String format(long size) {
        return width(size) + " x " + height(size);
    }
}
