/*
 * Immutable value holding a fling's starting velocity, travel distance and duration, with
 * field-by-field equality, a matching hash and a readable toString.
 */
package animation;

import animation.a_2;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingInfo)) {
            return false;
        }

        FlingInfo that = (FlingInfo) other;

        // Float.compare counts NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with the Float-based hash.
        if (Float.compare(this.initialVelocity, that.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(this.distance, that.distance) != 0) {
            return false;
        }
        if (this.duration != that.duration) {
            return false;
        }
        return true;
    }
    /**
     * Adds duration's Long.hashCode to the value a_2.c returns from distance and the velocity hash
     * times 31.
     */
    public final int hashCode() {
        int result = Float.hashCode(this.initialVelocity);
        result = a_2.c(this.distance, result * 31, 31);
        return Long.hashCode(this.duration) + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FlingInfo(initialVelocity=");
        sb.append(this.initialVelocity);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(")");
        return sb.toString();
    }
}
