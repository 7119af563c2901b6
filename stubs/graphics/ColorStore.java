package graphics;

/**
 * Stand-in (stubs/) for Compose's Color (boxed, with its packed value) and its helpers, plus the
 * app's few named colours. Only sRGB colours are made here: the ARGB int sits in the high 32 bits
 * of the value, as Compose packs it; Unspecified is Compose's own non-sRGB value 16.
 */
public class ColorStore {
    public static final long Unspecified = 16L;
    public static final long transparent = 0L;
    public static final long Black = argb(0xFF000000);
    public static final long black = Black;
    public static final long White = argb(0xFFFFFFFF);
    /** The app's status colours: grey for neutral, green for success, red for danger. */
    public static final long Neutral = argb(0xFF9E9E9E);
    public static final long Success = argb(0xFF2E7D32);
    public static final long Danger = argb(0xFFC62828);
    /** Text and icons on dark surfaces, and on light ones. */
    public static final long CONTENT_COLOR = White;
    public static final long LIGHT_CONTENT_COLOR = Black;

    /** What the decompiled hashCode reads from Color's companion before hashing; it adds nothing. */
    public static final int HASH_SEED = 0;

    public final long value;
    public final long color;

    public ColorStore(long value) {
        this.value = value;
        this.color = value;
    }

    public static long argb(int argb) {
        return ((long) argb) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static float alpha(long color) {
        return (toArgb(color) >>> 24) / 255f;
    }

    public static float red(long color) {
        return (toArgb(color) >> 16 & 0xFF) / 255f;
    }

    public static float green(long color) {
        return (toArgb(color) >> 8 & 0xFF) / 255f;
    }

    public static float blue(long color) {
        return (toArgb(color) & 0xFF) / 255f;
    }

    public static long of(float red, float green, float blue, float alpha) {
        return argb(channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue));
    }

    private static int channel(float v) {
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
    }

    /** Color.copy with Kotlin's default mask: a set bit (alpha 1, red 2, green 4, blue 8) keeps that channel. */
    public static long copy(long color, float alpha, float red, float green, float blue, int mask) {
        return of((mask & 2) != 0 ? red(color) : red, (mask & 4) != 0 ? green(color) : green,
                (mask & 8) != 0 ? blue(color) : blue, (mask & 1) != 0 ? alpha(color) : alpha);
    }

    public static long copy$default(long color, float alpha, float red, float green, float blue, int mask) {
        return copy(color, alpha, red, green, blue, mask);
    }

    public static long withAlpha(long color, float alpha, float red, float green, float blue, int mask) {
        return copy(color, alpha, red, green, blue, mask);
    }

    /** The foreground drawn over the background (source-over). */
    public static long compositeOver(long foreground, long background) {
        float fa = alpha(foreground), ba = alpha(background);
        float a = fa + ba * (1 - fa);
        if (a == 0f) {
            return transparent;
        }
        return of((red(foreground) * fa + red(background) * ba * (1 - fa)) / a,
                (green(foreground) * fa + green(background) * ba * (1 - fa)) / a,
                (blue(foreground) * fa + blue(background) * ba * (1 - fa)) / a, a);
    }

    public static ColorStore toComposeColor(long color) {
        return new ColorStore(color);
    }

    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static String describe(long color) {
        return "Color(" + red(color) + ", " + green(color) + ", " + blue(color) + ", " + alpha(color) + ", sRGB IEC61966-2.1)";
    }

    public static String format(long color) {
        return describe(color);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorStore && ((ColorStore) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
