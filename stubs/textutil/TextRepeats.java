package textutil;

/** Stands in for kotlin.text.StringsKt.repeat under a made-up name. */
public final class TextRepeats {
    private TextRepeats() {
    }

    public static String repeat(int count, String text) {
        return kotlin.text.StringsKt.repeat(text, count);
    }
}
