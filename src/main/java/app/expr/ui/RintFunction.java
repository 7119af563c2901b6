/*
 * Rounds any Number argument to the nearest whole value as a Double via Math.rint; ties go to
 * even, so 2.5 gives 2.0.
 */
package app.expr.ui;

public final class RintFunction extends na.j_2 implements ma.k_2 {
    public static final RintFunction INSTANCE = new RintFunction();

    public RintFunction() {
        super(1);
    }

    @Override
    public final Object G(Object object) {
        return Double.valueOf(Math.rint(((Number)object).doubleValue()));
    }
}
