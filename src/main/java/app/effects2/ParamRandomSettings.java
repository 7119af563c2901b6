/*
 * Value holder for one randomisation strength, compared by value.
 */
package app.effects2;

public final class ParamRandomSettings {
    public final double strength;

    public ParamRandomSettings(double strength) {
        this.strength = strength;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParamRandomSettings)) {
            return false;
        }
        ParamRandomSettings paramRandomSettings = (ParamRandomSettings) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Double.hashCode below.
        return Double.compare(this.strength, paramRandomSettings.strength) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.strength);
    }

    public final String toString() {
        return "ParamRandomSettings(strength=" + this.strength + ")";
    }
}
