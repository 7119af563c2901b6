// Stand-in: kotlin.text.StringsKt.contains(CharSequence, Char) under a made-up name; hands on to it.
package app.regex;

public final class StringMatcher {
    private StringMatcher() {
    }

    public static boolean containsChar(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }
}
