package o1;

/**
 * Stand-in (stubs/) for Compose's TextStyle under its obfuscated name, built through its defaults constructor:
 * colour, font size, weight, style, family, letter spacing, decoration, alignment, line height, then the mask of
 * the arguments left at their defaults (a set bit) and the constructor marker. Passed along as a style.
 */
public final class z extends text.TextStyling {
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontStyle;
    public final Object fontFamily;
    public final long letterSpacing;
    public final Object textDecoration;
    public final Object textAlign;
    public final long lineHeight;

    public z(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontFamily, long letterSpacing,
            Object textDecoration, Object textAlign, long lineHeight, int defaults, int marker) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }
}
