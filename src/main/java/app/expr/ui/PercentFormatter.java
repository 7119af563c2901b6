/*
 * Formats a value and a step, both passed as Numbers, into text ending in a degree sign.
 */
package app.expr.ui;

public final class PercentFormatter extends na.j_2 implements ma.n_2 {

    public static final PercentFormatter INSTANCE = new PercentFormatter();

    public PercentFormatter() { super(2); }

    @Override
    public final Object C(final Object o1, final Object o2) {
        final double f1 = ((Number) o1).doubleValue();
        final double f2 = ((Number) o2).doubleValue();

        // rounds the value to the number of decimals implied by the step
        final double factor = Math.pow(10.0, -Math.rint(na.e_2.Z0(f2, 10.0)));

        final Object v;
        // A step of 1 or more gives a whole number with no decimal point. rint rounds half to
        // even, so value 12.5 yields "12°" and 13.5 yields "14°". Smaller steps keep a Double,
        // which prints with a decimal point.
        if (f2 < 1) {
            v = Math.rint(f1 * factor) / factor;
        } else {
            v = (int) Math.rint(f1);
        }
        return String.valueOf(v) + "°";
    }
}
