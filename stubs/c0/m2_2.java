package c0;

/**
 * Stand-in (stubs/) for Compose material's Typography under its obfuscated name: the text styles
 * that the files read (h subtitle2, i body1, k button, l caption), each a plain text.TextStyling.
 */
public final class m2_2 {
    public static final m2_2 DEFAULT = new m2_2();

    public final text.TextStyling h = new text.TextStyling();
    public final text.TextStyling i = new text.TextStyling();
    public final text.TextStyling k = new text.TextStyling();
    public final text.TextStyling l = new text.TextStyling();
}
