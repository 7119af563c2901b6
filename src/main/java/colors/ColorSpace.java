package colors;

/**
 * The colour space of a {@link ColorValue}'s components: sRGB (red, green, blue from 0 to 1), HSL (hue in
 * degrees, saturation, lightness) or HSV (hue in degrees, saturation, value). A colour made from a packed
 * int is sRGB; the colour grid builds HSL and HSV colours and packs them through {@link #toRgb}.
 */
public enum ColorSpace {
    SRGB,
    HSL,
    HSV;

    /** The sRGB components of the given components of this space. */
    public ColorTriple toRgb(ColorTriple c) {
        switch (this) {
            case HSL: {
                double chroma = (1 - Math.abs(2 * c.third - 1)) * c.second;
                return fromHue(c.first, chroma, c.third - chroma / 2);
            }
            case HSV: {
                double chroma = c.third * c.second;
                return fromHue(c.first, chroma, c.third - chroma);
            }
            default:
                return c;
        }
    }

    /** The RGB point of a hue (degrees, any turn) with the given chroma, lifted by m. */
    private static ColorTriple fromHue(double hue, double chroma, double m) {
        double h = ((hue % 360 + 360) % 360) / 60;
        double x = chroma * (1 - Math.abs(h % 2 - 1));
        double r = 0, g = 0, b = 0;
        if (h < 1) { r = chroma; g = x; }
        else if (h < 2) { r = x; g = chroma; }
        else if (h < 3) { g = chroma; b = x; }
        else if (h < 4) { g = x; b = chroma; }
        else if (h < 5) { r = x; b = chroma; }
        else { r = chroma; b = x; }
        return new ColorTriple(r + m, g + m, b + m);
    }
}
