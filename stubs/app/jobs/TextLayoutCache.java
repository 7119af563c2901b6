package app.jobs;

/**
 * Stand-in (stubs/) for Compose foundation's text-field minimum-size cache (TextFieldSize) under a made-up
 * name: the five inputs of the last measurement and its result, minSize (width in the high 32 bits,
 * height in the low). Its user (animation.ComposeLambda kind 4) measures again when an input differs.
 */
public final class TextLayoutCache {
    public units.LayoutDirection layoutDirection;
    public units.Density density;
    public textstyle.FontResolver fontFamilyResolver;
    public textstyle.TextStyle resolvedStyle;
    public Object typeface;
    public long minSize;

    public TextLayoutCache(units.LayoutDirection layoutDirection, units.Density density, textstyle.FontResolver fontFamilyResolver,
            textstyle.TextStyle resolvedStyle, Object typeface) {
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.resolvedStyle = resolvedStyle;
        this.typeface = typeface;
    }
}
