package strings;

/** Stands in for kotlin.text.StringsKt under a made-up name: contains(text, other), case-sensitive. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
