/*
 * Offers exactly one tick, at position2 with the given threshold. The constructor seeks to 0, so
 * the tick's dead zone is armed from the start only when position2 is exactly 0.
 */
package plot.geometry;

public final class SingleTickGenerator extends TickGenerator {
    public final double position2;
    public final double threshold;

    public SingleTickGenerator(double d, double d2) {
        this.position2 = d;
        this.threshold = d2;
        seek(0.0d);
    }

    @Override
    public final Tick nextAbove(double d) {
        // Strict comparisons: standing on the tick finds nothing in either direction.
        if (d < this.position2) {
            return new Tick(this.position2, this.threshold);
        }
        return null;
    }

    @Override
    public final Tick nextBelow(double d) {
        if (d > this.position2) {
            return new Tick(this.position2, this.threshold);
        }
        return null;
    }

    @Override
    public final Tick tickAt(double d) {
        if (d == this.position2) {
            return new Tick(this.position2, this.threshold);
        }
        return null;
    }
}
