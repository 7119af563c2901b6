// Stand-in: kotlin.text.CharsKt.isWhitespace(Char) under a made-up name; hands on to it.
package app.filters;

public final class ColorFilters {
    private ColorFilters() {
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
