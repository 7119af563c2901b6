package b2;

import geometry.IntSizes;

/**
 * Stand-in (stubs/) for Compose's IntSize (boxed) under its obfuscated name: a is the packed value
 * (width high, height low); statics a equals, b height, c toString.
 */
public final class i_2 extends unit.Packed {
    public i_2(long a) {
        super(a);
    }

    public static boolean a(long size, long other) {
        return size == other;
    }

    public static int b(long size) {
        return IntSizes.height(size);
    }

    public static String c(long size) {
        return IntSizes.format(size);
    }

    @Override
    public String toString() {
        return c(a);
    }
}
