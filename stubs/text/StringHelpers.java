package text;

/** Stands in for the compiler's outlined string building under a made-up name: appendAndBuild is androidx.activity.g_2.l. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return androidx.activity.g_2.l(builder, value, end);
    }
}
