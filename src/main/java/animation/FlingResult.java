/*
 * Immutable pair of floats that FlingEasingTable.flingResultFor returns, compared by value.
 */
package animation;

public final class FlingResult {

    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) other;
        if (Float.compare(distanceCoefficient, flingResult.distanceCoefficient) != 0) {
            return false;
        }
        return Float.compare(velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    /**
     * Computes hash(distance)·31 + hash(velocity). This agrees with equals because both rely on
     * the floats' bit patterns.
     */
    @Override
    public final int hashCode() {
        int i = Float.hashCode(distanceCoefficient) * 31;
        return i + Float.hashCode(velocityCoefficient);
    }

    /**
     * Gives FlingResult(distanceCoefficient=…, velocityCoefficient=…), with the closing ')' added
     * by the shared helper.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlingResult(distanceCoefficient=");
        sb.append(distanceCoefficient);
        sb.append(", velocityCoefficient=");
        return AnimationHelpers.appendFloatAndChar(sb, velocityCoefficient, ')');
    }
}
