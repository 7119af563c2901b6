// Stand-in: kotlin.text.StringsKt.contains(CharSequence, CharSequence) under a made-up name; hands on to it.
package app.regex;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
