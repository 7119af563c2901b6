package runtime;

/** Stands in for kotlin.jvm.internal.Intrinsics under a made-up name: the members of intrinsics.Intrinsics. */
public class Intrinsics extends intrinsics.Intrinsics {
    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
