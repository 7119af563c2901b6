package geometry;

/** Stand-in (stubs/) for Compose's ceilToIntPx (text layout sizes) under a made-up holder name. */
public final class ColorFilters {
    private ColorFilters() {
    }

    /** The float rounded up to whole pixels. */
    public static int toIntSize(float value) {
        return Math.round((float) Math.ceil(value));
    }
}
