/*
 * No-argument action that steps a value with the model's decrement function (mode 0) or increment
 * function (any other mode), clamps the result into range, and passes it with colorState.scale to
 * onValue.
 */
package app.selector;

// Clamps a stepped value to the range and passes it on
public final class ValueClampAction extends na.j_2 implements ma.a_2 {
    public final int mode;
    public final ma.n_2 onValue;
    public final NumberSelectorModel colorState;
    public final double lowerBound;
    public final double upperBound;
    public final ta.d_2 range;

    public ValueClampAction(ma.n_2 onValue, NumberSelectorModel colorState, double lowerBound, double upperBound, ta.d_2 range, int mode) {
        super(0);
        this.mode = mode;
        this.onValue = onValue;
        this.colorState = colorState;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.range = range;
    }

    /**
     * The step function receives lowerBound and upperBound, and its result is clamped as
     * max(range.j, min(value, range.m)). For example, with range 0 to 100 a step result of 104
     * gives 100 and a result of -3 gives 0. If range.j exceeds range.m, range.j is passed on.
     */
    public final void applyClampedValue() {
        int mode = this.mode;
        ma.n_2 onValue = this.onValue;
        ta.d_2 range = this.range;
        double upperBound = this.upperBound;
        double lowerBound = this.lowerBound;
        NumberSelectorModel colorState = this.colorState;
        switch (mode) {
            case 0: {
                double doubleValue = ((Number) colorState.decrement.C(lowerBound, upperBound)).doubleValue();
                onValue.C(Math.max(((Number) range.j()).doubleValue(), Math.min(doubleValue, ((Number) range.m()).doubleValue())), colorState.scale);
                break;
            }
            default: {
                double doubleValue2 = ((Number) colorState.increment.C(lowerBound, upperBound)).doubleValue();
                onValue.C(Math.max(((Number) range.j()).doubleValue(), Math.min(doubleValue2, ((Number) range.m()).doubleValue())), colorState.scale);
                break;
            }
        }
    }

    @Override
    public final Object p() {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                applyClampedValue();
                return unit;
            default:
                applyClampedValue();
                return unit;
        }
    }
}
