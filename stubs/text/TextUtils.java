package text;

/** Stands in for kotlin.text.StringsKt under a made-up name: trimIndent (also as dedent) and take (as truncate, the length first). */
public class TextUtils {
    protected TextUtils() {
    }

    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }

    public static String dedent(String text) {
        return trimIndent(text);
    }

    public static String truncate(int length, String text) {
        return kotlin.text.StringsKt.take(text, length);
    }
}
