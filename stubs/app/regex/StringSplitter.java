// Stand-in: kotlin.text.StringsKt.split(CharSequence, vararg Char) under a made-up name; hands on to it.
package app.regex;

import java.util.List;

public final class StringSplitter {
    private StringSplitter() {
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
