package colors;

/**
 * A colour of the editor's colour pickers: three components and an alpha from 0 to 1, in a colour space.
 * An sRGB colour keeps red, green and blue from 0 to 1; an HSL or HSV colour keeps hue (in degrees),
 * saturation and lightness or value in the same three places. The slider lambdas copy it with one
 * component replaced.
 */
public final class ColorValue {
    public final ColorTriple components;
    public final double alpha;
    public final ColorSpace space;

    public ColorValue(ColorTriple components, double alpha, ColorSpace space) {
        this.components = components;
        this.alpha = alpha;
        this.space = space;
    }

    public ColorValue(ColorTriple components, double alpha) {
        this(components, alpha, ColorSpace.SRGB);
    }

    /** The sRGB colour of a packed ARGB int. */
    public ColorValue(int argb) {
        this(new ColorTriple(((argb >> 16) & 255) / 255.0d, ((argb >> 8) & 255) / 255.0d, (argb & 255) / 255.0d),
                (argb >>> 24) / 255.0d);
    }

    public static ColorValue withAlpha(ColorValue color, double alpha) {
        return new ColorValue(color.components, alpha, color.space);
    }

    /** The colour packed as an sRGB ARGB int, each channel clamped to 0..1 and rounded to eight bits. */
    public int toArgb() {
        ColorTriple rgb = space.toRgb(components);
        return (channel(alpha) << 24) | (channel(rgb.first) << 16) | (channel(rgb.second) << 8) | channel(rgb.third);
    }

    private static int channel(double value) {
        return (int) Math.round(Math.max(0.0d, Math.min(1.0d, value)) * 255.0d);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorValue)) {
            return false;
        }
        ColorValue color = (ColorValue) other;
        return components.equals(color.components) && alpha == color.alpha && space == color.space;
    }

    @Override
    public int hashCode() {
        return (components.hashCode() * 31 + Double.hashCode(alpha)) * 31 + space.hashCode();
    }

    @Override
    public String toString() {
        return "ColorValue(" + components + ", alpha=" + alpha + ", " + space + ")";
    }
}
