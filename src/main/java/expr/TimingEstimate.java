/*
 * Value object pairing a name and a chooser object with a time in milliseconds, compared and
 * hashed over all three.
 */
package expr;

public final class TimingEstimate {
    /**
     * Declared as ExprMarker but assigned from the constructor's ResolutionChooser argument.
     */
    public final ExprMarker specimenChooser;
    public final String name;
    public final double timeInMs;

    public TimingEstimate(String str, ResolutionChooser resolutionChooser, double d) {
        n6.b_2.B(str, "name");
        n6.b_2.B(resolutionChooser, "specimenChooser");
        this.name = str;
        this.specimenChooser = resolutionChooser;
        this.timeInMs = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimingEstimate)) {
            return false;
        }
        TimingEstimate timingEstimate = (TimingEstimate) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Double.hashCode below.
        return n6.b_2.u(this.name, timingEstimate.name) && n6.b_2.u(this.specimenChooser, timingEstimate.specimenChooser) && Double.compare(this.timeInMs, timingEstimate.timeInMs) == 0;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31, plus the chooser hash, all times 31, plus the time's hash.
        return Double.hashCode(this.timeInMs) + ((this.specimenChooser.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TimingEstimate(name=" + this.name + ", specimenChooser=" + this.specimenChooser + ", timeInMs=" + this.timeInMs + ")";
    }
}
