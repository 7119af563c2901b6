package androidx.activity;

/**
 * Stands in for the string-building and arithmetic helpers that the shrinker moved out of the
 * compiled code into this one class (it holds no androidx.activity API): each member does what the
 * inline code it replaced did, as its comment says.
 */
public final class g_2 {
    private g_2() {
    }

    /** first + second. */
    public static String w(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /** first + second. */
    public static String h(Object first, Object second) {
        return w(first, second);
    }

    /** text + value. */
    public static String f(Object text, Object value) {
        return w(text, value);
    }

    /** first + value + last. */
    public static String g(Object first, Object value, Object last) {
        return String.valueOf(first) + value + last;
    }

    /** first + second + third. */
    public static String i(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** A StringBuilder holding first + value + last. */
    public static StringBuilder o(Object first, Object value, Object last) {
        return new StringBuilder().append(first).append(value).append(last);
    }

    /** A StringBuilder holding text. */
    public static StringBuilder n(Object text) {
        return new StringBuilder().append(text);
    }

    /** builder + value + end, as a String. */
    public static String l(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** builder + value + end, as a String. */
    public static String k(StringBuilder builder, Object value, char end) {
        return l(builder, value, end);
    }

    /** builder + value + end, as a String. */
    public static String j(StringBuilder builder, Object value, Object end) {
        return builder.append(value).append(end).toString();
    }

    /** builder + value + end, as a String. */
    public static String m(StringBuilder builder, Object value, Object end) {
        return j(builder, value, end);
    }

    /** (a - b) * c + d. */
    public static float e(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** Intrinsics.checkNotNull(value). */
    public static void y(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNull(value), outlined at another call site. */
    public static void t(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
