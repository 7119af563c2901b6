/*
 * Pairs a range key with a value and copies the range's two ends into min and max as doubles.
 * Equality and hashing use only key and value, because min and max are derived from the key.
 */
package app.cache2;

public final class BoundedValue {
    public final ta.d_2 key;
    public final double max;
    public final double min;
    public final Object value;

    public BoundedValue(ta.a_2 range, Object obj) {
        this.key = range;
        this.value = obj;
        // Both ends are cast to Number, so a range whose ends are not numbers fails here with
        // ClassCastException.
        this.min = ((Number) range.j()).doubleValue();
        this.max = ((Number) range.m()).doubleValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundedValue)) {
            return false;
        }
        BoundedValue boundedValue = (BoundedValue) obj;
        if (!n6.b_2.u(this.key, boundedValue.key)) {
            return false;
        }
        if (!n6.b_2.u(this.value, boundedValue.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // key must be non-null or hashing throws; a null value counts as 0.
        int hashCode = this.key.hashCode() * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    public String toString() {
        return this.key + ":" + this.value;
    }
}
