/*
 * Stateless one-argument function that returns any Number argument as a double, so Long 7 becomes
 * 7.0.
 */
package app.expr.ui;

public final class DoubleValueFunction2 extends na.j_2 implements ma.k_2 {
    public static final DoubleValueFunction2 INSTANCE = new DoubleValueFunction2();

    public DoubleValueFunction2() {
        super(1);
    }

    @Override
    public final Object G(Object value) {
        return ((Number) value).doubleValue();
    }
}
