/*
 * Stateless one-argument function that returns any Number argument as a double, so Integer 3
 * becomes 3.0.
 */
package app.expr.ui;

public final class DoubleValueFunction extends na.j_2 implements ma.k_2 {
    public static final DoubleValueFunction INSTANCE = new DoubleValueFunction();

    public DoubleValueFunction() {
        super(1);
    }

    @Override
    public final Object G(Object value) {
        return ((Number) value).doubleValue();
    }
}
