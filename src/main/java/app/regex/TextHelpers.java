package app.regex;

/** Text shortened for debug lines: truncate gives at most maxLength characters of text, from its start. */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static String truncate(int maxLength, String text) {
        return text.length() <= maxLength ? text : text.substring(0, maxLength);
    }
}
