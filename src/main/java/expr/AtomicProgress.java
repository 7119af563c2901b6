/*
 * A progress amount that can change, paired with a weight fixed at construction. Both fields take
 * part in equality, hashing and the string form.
 */
package expr;

public final class AtomicProgress {
    /**
     * Mutable and part of equals and hashCode, so changing it while the object is a key in a hash
     * map or set breaks lookup.
     */
    public double progress;
    public final double weight;

    /**
     * progress starts at 0.0, the default for a double field.
     */
    public AtomicProgress(double d) {
        this.weight = d;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AtomicProgress)) {
            return false;
        }
        AtomicProgress atomicProgress = (AtomicProgress) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.progress, atomicProgress.progress) == 0 && Double.compare(this.weight, atomicProgress.weight) == 0;
    }

    public int hashCode() {
        return (Double.hashCode(this.progress) * 31) + Double.hashCode(this.weight);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AtomicProgress(progress=");
        sb.append(this.progress);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(')');
        return sb.toString();
    }
}
