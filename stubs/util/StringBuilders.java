package util;

/**
 * Stands in for the string-building tail that Kotlin's generated toString uses, under a made-up
 * name: appends the last value and the closing character and returns the text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finish(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
