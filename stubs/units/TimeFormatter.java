package units;

/** Stand-in (stubs/) for Compose's Offset helpers under another name: x and y of a packed offset, and its text. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static float xOf(long offset) {
        return geometry.Offset.getX(offset);
    }

    public static float yOf(long offset) {
        return geometry.Offset.getY(offset);
    }

    public static String format(long offset) {
        return geometry.Offset.describe(offset);
    }
}
