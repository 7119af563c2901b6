package unit;

/**
 * Stand-in (stubs/) for Compose's Dp in its boxed form (value, also read as x) and its helpers:
 * format is Dp.toString, isEqual and floatEquals compare two values as Kotlin's Float equality does.
 */
public class FloatFormatter {
    public final float value;
    public final float x;

    public FloatFormatter(float value) {
        this.value = value;
        this.x = value;
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean areEqual(float a, float b) {
        return isEqual(a, b);
    }

    public static boolean floatEquals(float a, float b) {
        return isEqual(a, b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatFormatter && isEqual(((FloatFormatter) other).value, value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
