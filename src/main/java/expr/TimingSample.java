/*
 * Immutable pair of a load value and a duration in milliseconds, with value equality and a
 * readable toString.
 */
package expr;

public final class TimingSample{

    public final double load;

    public final double timeInMs;

    public TimingSample(final double load, final double timeInMs) {
        this.load = load;
        this.timeInMs = timeInMs;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TimingSample)) {
            return false;
        }

        final TimingSample sample = (TimingSample) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==. That
        // matches Double.hashCode, so equal samples also hash alike.
        return Double.compare(this.load, sample.load) == 0 &&
               (Double.compare(this.timeInMs, sample.timeInMs) == 0);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the multiplier 31, so swapping load and time usually
        // changes the hash.
        return (Double.hashCode(this.load) * 31) + Double.hashCode(this.timeInMs);
    }

    @Override
    public String toString() {
        return ("TimingSample(load=" + this.load + ", timeInMs=" + this.timeInMs + ")");
    }

}
