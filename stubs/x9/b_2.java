package x9;

/**
 * Stand-in (stubs/) for a colour library's HSLuv colour under its shrunk name: hue in degrees, saturation and
 * lightness from 0 to 1; a is its sRGB colour (HSLuv -> LCh -> Luv -> XYZ -> sRGB, D65).
 */
public final class b_2 {
    private static final double[][] M = {
            {3.240969941904521, -1.537383177570093, -0.498610760293},
            {-0.96924363628087, 1.87596750150772, 0.041555057407175},
            {0.055630079696993, -0.20397695888897, 1.056971514242878}};
    private static final double REF_U = 0.19783000664283;
    private static final double REF_V = 0.46831999493879;
    private static final double KAPPA = 903.2962962;
    private static final double EPSILON = 0.0088564516;

    public final double h;
    public final double s;
    public final double l;

    public b_2(double h, double s, double l) {
        this.h = h;
        this.s = s;
        this.l = l;
    }

    public d_2 a() {
        double lightness = l * 100.0;
        if (lightness > 99.9999999) {
            return new d_2(1.0, 1.0, 1.0);
        }
        if (lightness < 1e-8) {
            return new d_2(0.0, 0.0, 0.0);
        }
        double hrad = Math.toRadians(h);
        double chroma = maxChroma(lightness, hrad) * s;
        double u = chroma * Math.cos(hrad);
        double v = chroma * Math.sin(hrad);
        double varU = u / (13.0 * lightness) + REF_U;
        double varV = v / (13.0 * lightness) + REF_V;
        double y = lightness <= 8.0 ? lightness / KAPPA : Math.pow((lightness + 16.0) / 116.0, 3.0);
        double x = -(9.0 * y * varU) / ((varU - 4.0) * varV - varU * varV);
        double z = (9.0 * y - 15.0 * varV * y - varV * x) / (3.0 * varV);
        double[] rgb = new double[3];
        for (int c = 0; c < 3; c++) {
            double linear = M[c][0] * x + M[c][1] * y + M[c][2] * z;
            rgb[c] = linear <= 0.0031308 ? 12.92 * linear : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
        }
        return new d_2(rgb[0], rgb[1], rgb[2]);
    }

    /** The largest chroma that stays inside sRGB at this lightness and hue. */
    private static double maxChroma(double lightness, double hrad) {
        double sub1 = Math.pow(lightness + 16.0, 3.0) / 1560896.0;
        double sub2 = sub1 > EPSILON ? sub1 : lightness / KAPPA;
        double min = Double.MAX_VALUE;
        for (double[] m : M) {
            for (int t = 0; t < 2; t++) {
                double top1 = (284517.0 * m[0] - 94839.0 * m[2]) * sub2;
                double top2 = (838422.0 * m[2] + 769860.0 * m[1] + 731718.0 * m[0]) * lightness * sub2 - 769860.0 * t * lightness;
                double bottom = (632260.0 * m[2] - 126452.0 * m[1]) * sub2 + 126452.0 * t;
                double length = (top2 / bottom) / (Math.sin(hrad) - (top1 / bottom) * Math.cos(hrad));
                if (length >= 0.0) {
                    min = Math.min(min, length);
                }
            }
        }
        return min;
    }
}
