/*
 * A predicate that returns true when a number lies outside the stored closed range. Both variant
 * codes behave the same.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import functions.Evaluator;
import kotlin.ranges.ClosedRange;

public final class OutOfRangePredicate extends AbstractLogMessage implements Evaluator {
    public final int variant;
    public final ClosedRange range;

    public OutOfRangePredicate(int i, ClosedRange closedRange) {
        super(1);
        this.variant = i;
        this.range = closedRange;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument is converted to a double, so an integer input is compared as a
                // floating value.
                return isOutOfRange(((Number) obj).doubleValue());
            default:
                return isOutOfRange(((Number) obj).doubleValue());
        }
    }

    public final Boolean isOutOfRange(double value) {
        switch (this.variant) {
            case 0:
                // Bounds are inclusive, so for 0..1 the values 0 and 1 give false, and 1.5 gives
                // true.
                return !this.range.contains(value);
            default:
                return !this.range.contains(value);
        }
    }
}
