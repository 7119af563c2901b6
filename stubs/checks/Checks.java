package checks;

/** Stands in for kotlin.jvm.internal.Intrinsics under a made-up name: the members of intrinsics.Intrinsics, with its own names for the same checks. */
public class Checks extends intrinsics.Intrinsics {
    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkResult(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwIfFailure(Object result) {
        throwOnFailure(result);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** A colour as the log messages print it: its ARGB value in hexadecimal (Integer.toHexString). */
    public static String formatColor(int color) {
        return Integer.toHexString(color);
    }
}
