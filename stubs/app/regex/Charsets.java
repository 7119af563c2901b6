// Stand-in: kotlin.text.Charsets under a made-up name; its field is the same charset.
package app.regex;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
