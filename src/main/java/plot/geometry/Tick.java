/*
 * Immutable pair of a tick position and its threshold; TickGenerator.arm spends half the threshold
 * on each side of the position as a dead zone, e.g. threshold 0.05 gives -0.025 to 0.025.
 */
package plot.geometry;

public final class Tick {
    public final double position;

    public final double threshold;

    public Tick(double d, double d2) {
        this.position = d;
        this.threshold = d2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tick)) {
            return false;
        }
        Tick tick = (Tick) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0.
        return Double.compare(this.position, tick.position) == 0 && Double.compare(this.threshold, tick.threshold) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.threshold) + (Double.hashCode(this.position) * 31);
    }

    public final String toString() {
        return "Tick(x=" + this.position + ", threshold=" + this.threshold + ")";
    }
}
