/*
 * Immutable pair of int bounds, checked at construction so that start is non-negative and end is
 * not below start, with value equality and a readable toString.
 */
package app.lazy;

import animation.AnimationHelpers;

public final class Interval {
    public final int end;
    public final int start;

    public Interval(int i, int i2) {
        this.start = i;
        this.end = i2;
        // A negative start is rejected: Interval(-1, 3) throws IllegalArgumentException.
        if (!(i >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // End may equal start, so Interval(4, 4) is accepted while Interval(5, 4) throws.
        if (!(i2 >= i)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        return start == interval.start && end == interval.end;
    }

    public final int hashCode() {
        // Uses start times 31 plus end, so it agrees with equals, which compares both fields.
        return Integer.hashCode(end) + (Integer.hashCode(start) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(start);
        sb.append(", end=");
        return AnimationHelpers.appendIntAndChar(sb, end, ')');
    }
}
