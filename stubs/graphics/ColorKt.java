package graphics;

/** Stand-in (stubs/): Compose's ColorKt.Color(red, green, blue[, alpha]) for the Java files, packed as ColorStore packs. */
public final class ColorKt {
    private ColorKt() {
    }

    public static long Color(int red, int green, int blue) {
        return androidx.compose.ui.graphics.a_2.f(red, green, blue);
    }

    public static long Color(int red, int green, int blue, int alpha) {
        return ColorStore.argb((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF);
    }
}
