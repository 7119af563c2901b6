/*
 * Serves ticks from a caller-supplied list of numbers, each with a fixed threshold of 0.05; both
 * neighbour searches stop at the first value on the far side of d, so they find the nearest tick
 * only when the list is ascending. The constructor seeks to d.
 */
package plot.geometry;

import lists.Logger;

import java.util.List;

public final class ListTickGenerator extends TickGenerator {

    public final List ticks;

    public final double threshold;

    public ListTickGenerator(double d, List orderedTicks) {
        n6.b_2.B(orderedTicks, "orderedTicks");
        this.ticks = orderedTicks;
        this.threshold = 0.05d;
        seek(d);
    }

    @Override
    public final Tick nextAbove(double d) {
        Number number = null;
        // Visited from the end, the last value above d before one that is not is the smallest
        // above d: ticks [1,2,3] with d=1.5 visit 3, then 2, stop at 1 and return 2.
        for (Object tick : Logger.asReversed(this.ticks)) {
            double d2 = ((Number) tick).doubleValue();
            if (d2 > d) {
                number = Double.valueOf(d2);
            } else if (number != null) {
                return new Tick(number.doubleValue(), this.threshold);
            } else {
                return null;
            }
        }
        if (number != null) {
            return new Tick(number.doubleValue(), this.threshold);
        }
        return null;
    }

    @Override
    public final Tick nextBelow(double d) {
        Number number = null;
        for (Object tick : this.ticks) {
            double d2 = ((Number) tick).doubleValue();
            if (d2 < d) {
                number = Double.valueOf(d2);
            } else if (number != null) {
                return new Tick(number.doubleValue(), this.threshold);
            } else {
                return null;
            }
        }
        if (number != null) {
            return new Tick(number.doubleValue(), this.threshold);
        }
        return null;
    }

    @Override
    public final Tick tickAt(double d) {
        // List.contains compares with equals on a Double, so an Integer 2 in the list does not
        // match d=2.0.
        if (this.ticks.contains(Double.valueOf(d))) {
            return new Tick(d, this.threshold);
        }
        return null;
    }

}
