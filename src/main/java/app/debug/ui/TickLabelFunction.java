/*
 * Tick label lookup: invoke widens the first Number to double and looks it up in
 * AspectRatios.ratios. It returns the String stored there, or an empty label when that value has
 * no entry.
 */
package app.debug.ui;

import app.cache2.AspectRatios;
import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;

public final class TickLabelFunction extends AbstractLogMessage implements SuspendFunction2 {
    public static final TickLabelFunction INSTANCE = new TickLabelFunction();

    public TickLabelFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object value, Object unused) {
        double doubleValue = ((Number) value).doubleValue();
        ((Number) unused).doubleValue();
        String label = (String) AspectRatios.ratios.get(doubleValue);
        return label == null ? "" : label;
    }
}
