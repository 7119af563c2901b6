package n6;

import java.util.Set;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics and a few other Kotlin standard-library helpers that
 * the compiled code calls under this one shrunk name; each member hands on to the real one.
 */
public final class b_2 {
    /** Counter that the code's tasks number themselves with. */
    public static int o;

    private b_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void B(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void A(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void y(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual. */
    public static boolean u(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.stringPlus. */
    public static String K0(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void M0(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a Result value holds. */
    public static void L0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.collections.SetsKt.setOf(element). */
    public static <T> Set<T> H0(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}
