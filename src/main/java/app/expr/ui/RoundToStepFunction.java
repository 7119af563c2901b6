/*
 * Two-argument function that moves a value to the next multiple strictly above it of a step, which
 * ColorFilters.niceStep derives from the second argument times 0.01.
 */
package app.expr.ui;

public final class RoundToStepFunction extends na.j_2 implements ma.n_2 {
    public static final RoundToStepFunction INSTANCE = new RoundToStepFunction();

    public RoundToStepFunction() {
        super(2);
    }

    @Override
    public final Object C(Object value, Object percent) {
        double doubleValue = ((Number) value).doubleValue();
        double step = app.chart.ColorFilters.niceStep(((Number) percent).doubleValue() * 0.01d);
        // If niceStep returns 0.5, value 2.2 gives floor(5.4001) times 0.5, which is 2.5. Value
        // 2.0 also gives 2.5, because the added 1.0001 steps carry exact multiples past
        // themselves.
        return Math.floor((1.0001d * step + doubleValue) / step) * step;
    }
}
