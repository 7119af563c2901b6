/*
 * Value wrapper around one ExpiryMode. Equality, hash and text all depend only on durationType.
 */
package app.preferences2;

public final class LicenseModalities {

    public LicenseModalities(ExpiryMode modes) {
        super();
        n6.b_2.B(modes, "durationType");
        this.durationType = modes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LicenseModalities)) {
            return false;
        }
        LicenseModalities modalities2 = (LicenseModalities) o;
        // Modes are compared by reference, so two wrappers are equal only when they hold the same
        // ExpiryMode instance.
        return this.durationType == modalities2.durationType;
    }

    @Override
    public final int hashCode() {
        // Delegates directly to durationType, so durationType must be non-null.
        return this.durationType.hashCode();
    }

    @Override
    public final String toString() {
        return "LicenseModalities(durationType=" + this.durationType + ')';
    }
    public final ExpiryMode durationType;

}
