// Stand-in: kotlin.text.StringsKt.startsWith(CharSequence, Char) under a made-up name; hands on to it.
package app.regex;

public final class Regexes {
    private Regexes() {
    }

    public static boolean startsWith(CharSequence text, char c) {
        return kotlin.text.StringsKt.startsWith(text, c, false);
    }
}
