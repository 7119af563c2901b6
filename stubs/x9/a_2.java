package x9;

/** Stand-in (stubs/) for a colour library's HSL colour under its shrunk name: hue in degrees, saturation and lightness from 0 to 1; a is its sRGB colour. */
public final class a_2 {
    public final double h;
    public final double s;
    public final double l;

    public a_2(double h, double s, double l) {
        this.h = h;
        this.s = s;
        this.l = l;
    }

    public d_2 a() {
        double c = (1.0 - Math.abs(2.0 * l - 1.0)) * s;
        double hue = ((h % 360.0) + 360.0) % 360.0 / 60.0;
        double x = c * (1.0 - Math.abs(hue % 2.0 - 1.0));
        double m = l - c / 2.0;
        double r, g, b;
        if (hue < 1) { r = c; g = x; b = 0; }
        else if (hue < 2) { r = x; g = c; b = 0; }
        else if (hue < 3) { r = 0; g = c; b = x; }
        else if (hue < 4) { r = 0; g = x; b = c; }
        else if (hue < 5) { r = x; g = 0; b = c; }
        else { r = c; g = 0; b = x; }
        return new d_2(r + m, g + m, b + m);
    }
}
