package u0;

import graphics.ColorStore;

/**
 * Stand-in (stubs/) for Compose's Color under its obfuscated name: the boxed value is a; b is
 * copy with Kotlin's default mask, c equals, i toString; the constants follow Color.Companion's
 * order (b Black, c DarkGray, d Gray, e LightGray, f White, g Red, h Green, i Blue, j Yellow, k Cyan,
 * l Magenta, m Transparent, n Unspecified). Packing as graphics.ColorStore.
 */
public final class r_2 extends unit.Packed {
    public static final long b = ColorStore.Black;
    public static final long c = ColorStore.argb(0xFF444444);
    public static final long d = ColorStore.argb(0xFF888888);
    public static final long e = ColorStore.argb(0xFFCCCCCC);
    public static final long f = ColorStore.White;
    public static final long g = ColorStore.argb(0xFFFF0000);
    public static final long h = ColorStore.argb(0xFF00FF00);
    public static final long i = ColorStore.argb(0xFF0000FF);
    public static final long j = ColorStore.argb(0xFFFFFF00);
    public static final long k = ColorStore.argb(0xFF00FFFF);
    public static final long l = ColorStore.argb(0xFFFF00FF);
    public static final long m = ColorStore.transparent;
    public static final long n = ColorStore.Unspecified;

    public r_2(long a) {
        super(a);
    }

    public static long b(long color, float alpha, float red, float green, float blue, int mask) {
        return ColorStore.copy(color, alpha, red, green, blue, mask);
    }

    public static boolean c(long a, long b) {
        return a == b;
    }

    public static String i(long color) {
        return ColorStore.describe(color);
    }

    @Override
    public String toString() {
        return i(a);
    }

    /** The colour space of a packed colour (its low six bits name it; 0 is sRGB): the real ColorSpace. */
    public static androidx.compose.ui.graphics.colorspace.ColorSpace f(long color) {
        return androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getColorSpacesArray$ui_graphics_release()[(int) (color & 0x3FL)];
    }
}
