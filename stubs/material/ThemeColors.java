package material;

/** Stand-in (stubs/) for Compose material's Typography under a made-up name: the body text style (default font attributes). */
public final class ThemeColors {
    public final textstyle.TextStyle textStyle;

    public ThemeColors(textstyle.TextStyle textStyle) {
        this.textStyle = textStyle;
    }
}
