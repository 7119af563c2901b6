/*
 * Places a tick at every integer multiple of interval, all sharing one threshold; a threshold of
 * exactly zero turns every lookup into null. The constructor seeks to the start value d.
 */
package plot.geometry;

public final class IntervalTickGenerator extends TickGenerator {

    public final double interval;

    public final double threshold;

    public IntervalTickGenerator(double d, double d2, double d3) {
        this.interval = d2;
        this.threshold = d3;
        seek(d);
    }

    @Override
    public final Tick nextAbove(double d) {
        if (!(threshold == 0.0d)) {
            // Next multiple strictly above d: with interval 1, d=2.5 and d=3 give 3 and 4.
            return new Tick(Math.floor(d / interval + 1) * interval, threshold);
        }
        return null;
    }

    @Override
    public final Tick nextBelow(double d) {
        if (!(threshold == 0.0d)) {
            return new Tick(Math.ceil(d / interval + (-1)) * interval, threshold);
        }
        return null;
    }

    @Override
    public final Tick tickAt(double d) {
        if (!(threshold == 0.0d) && d % interval == 0.0d) {
            return new Tick(d, threshold);
        }
        return null;
    }

}
