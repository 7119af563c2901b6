package strings;

/** Stands in for kotlin.text.StringsKt under a made-up name: replace(text, oldChar, newChar), case-sensitive. */
public final class TextUtils {
    private TextUtils() {
    }

    public static String replace(String text, char oldChar, char newChar) {
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, false);
    }
}
