package x9;

/** Stand-in (stubs/) for a colour library's sRGB colour under its shrunk name: r, g, b from 0 to 1; a is the packed ARGB int. */
public final class d_2 {
    public final double r;
    public final double g;
    public final double b;

    public d_2(double r, double g, double b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public int a() {
        return 0xFF000000 | channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    private static int channel(double value) {
        return (int) Math.round(Math.max(0.0, Math.min(1.0, value)) * 255.0);
    }
}
