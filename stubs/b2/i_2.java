package b2;

import geometry.IntSizes;

/**
 * Stand-in (stubs/) for Compose's IntSize (boxed) under its obfuscated name: a is the packed value
 * (width high, height low); statics a equals, b height, c toString.
 */
public final class i_2 {
    public final long a;

    public i_2(long a) {
        this.a = a;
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
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return c(a);
    }
}
