package textstyle;

/** Stand-in (stubs/) for Compose's TextStyle under a made-up name: a text.TextStyling with its span style. */
public class TextStyle extends text.TextStyling {
    public final SpanStyle spanStyle;

    public TextStyle(SpanStyle spanStyle) {
        this.spanStyle = spanStyle;
    }
}
