/*
 * Immutable int index with value-based equality and hashing, so two instances holding the same int
 * compare equal.
 */
package app.lazy;

public final class DataIndex {
    public final int value;

    public DataIndex(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof DataIndex) && value == ((DataIndex) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(value);
    }

    public final String toString() {
        return "DataIndex(value=" + value + ')';
    }
}
