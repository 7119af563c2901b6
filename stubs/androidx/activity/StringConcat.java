package androidx.activity;

/** Stands in for the compiler's outlined string concatenation under a made-up name: concat hands on to g_2. */
public class StringConcat {
    protected StringConcat() {
    }

    /** first + second. */
    public static String concat(Object first, Object second) {
        return g_2.w(first, second);
    }

    /** first + second + third. */
    public static String concat(Object first, Object second, Object third) {
        return g_2.i(first, second, third);
    }
}
