/*
 * Two-argument function that returns the first number plus one, so 2 gives 3.0. The second
 * argument must be a Number, but its value is ignored.
 */
package app.expr.ui;

public final class IncrementFunction extends na.j_2 implements ma.n_2 {
    public static final IncrementFunction INSTANCE = new IncrementFunction();

    public IncrementFunction() {
        super(2);
    }

    @Override
    public final Object C(Object value, Object other) {
        double doubleValue = ((Number) value).doubleValue();
        ((Number) other).doubleValue();
        return doubleValue + 1.0d;
    }
}
