package text;

import java.util.List;
import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt.split(CharSequence, char...) under a made-up name. */
public final class TextSplitter {
    private TextSplitter() {
    }

    public static List<String> split(CharSequence text, char... delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
