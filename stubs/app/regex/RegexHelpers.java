// Stand-in: kotlin.text.StringsKt.contains(CharSequence, Char) under a made-up name; hands on to it.
package app.regex;

public final class RegexHelpers {
    private RegexHelpers() {
    }

    public static boolean contains(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }
}
