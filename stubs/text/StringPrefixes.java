package text;

/** Stands in for kotlin.text.StringsKt under a made-up name: startsWith(text, prefix), case-sensitive. */
public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
