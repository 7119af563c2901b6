/*
 * Immutable record of a transition: four object states (previous, current, target, next target)
 * and three long times. copy builds a changed instance, with a bitmask choosing which fields come
 * from the source. equals and hashCode cover all seven fields, so two records match only when
 * every state and every time agree.
 */
package app.cache2;

import plot.geometry.Bounds2D;

public final class TransitionValue {
    public final Object previous;
    public final Object current;
    public final Object target;
    public final Object nextTarget;
    public final long startTime;
    public final long endTime;
    public final long scheduledTime;

    /**
     * The longs arrive in the order startTime, endTime, scheduledTime and are stored exactly as
     * given.
     */
    public TransitionValue(Object obj, Object obj2, Object obj3, Object obj4, long j, long j2, long j3) {
        this.previous = obj;
        this.current = obj2;
        this.target = obj3;
        this.nextTarget = obj4;
        this.startTime = j;
        this.endTime = j2;
        this.scheduledTime = j3;
    }

    // Each set bit of mask keeps the matching field of transitionValue instead of the given argument.
    public static TransitionValue copy(TransitionValue transitionValue, Object obj, Object obj2, Object obj3, Bounds2D bounds2D, long j, long j2, long j3, int mask) {
        // Mask 0x7F (127) gives a field-for-field duplicate, mask 0 takes only the arguments, and
        // mask 0x30 keeps the old startTime and endTime while taking the other five fields from
        // the arguments.
        Object obj4 = (mask & 1) != 0 ? transitionValue.previous : obj;
        Object obj5 = (mask & 2) != 0 ? transitionValue.current : obj2;
        Object obj6 = (mask & 4) != 0 ? transitionValue.target : obj3;
        // The nextTarget argument is typed Bounds2D, but the field holds any Object. When bit 0x8
        // is set the argument is ignored, so null can be passed there.
        Object obj7 = (mask & 8) != 0 ? transitionValue.nextTarget : bounds2D;
        long j4 = (mask & 0x10) != 0 ? transitionValue.startTime : j;
        long j5 = (mask & 0x20) != 0 ? transitionValue.endTime : j2;
        long j6 = (mask & 0x40) != 0 ? transitionValue.scheduledTime : j3;
        return new TransitionValue(obj4, obj5, obj6, obj7, j4, j5, j6);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionValue)) {
            return false;
        }
        TransitionValue transitionValue = (TransitionValue) obj;
        // The object fields are compared through n6.b_2.u and the longs with !=, in declaration
        // order.
        if (!n6.b_2.u(this.previous, transitionValue.previous)) {
            return false;
        }
        if (!n6.b_2.u(this.current, transitionValue.current)) {
            return false;
        }
        if (!n6.b_2.u(this.target, transitionValue.target)) {
            return false;
        }
        if (!n6.b_2.u(this.nextTarget, transitionValue.nextTarget)) {
            return false;
        }
        if (this.startTime != transitionValue.startTime) {
            return false;
        }
        if (this.endTime != transitionValue.endTime) {
            return false;
        }
        if (this.scheduledTime != transitionValue.scheduledTime) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        // Folds the fields in declaration order with multiplier 31; null objects count as 0.
        Object obj = this.previous;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        int i5 = i * 31;
        Object obj2 = this.current;
        if (obj2 == null) {
            i2 = 0;
        } else {
            i2 = obj2.hashCode();
        }
        int i6 = (i5 + i2) * 31;
        Object obj3 = this.target;
        if (obj3 == null) {
            i3 = 0;
        } else {
            i3 = obj3.hashCode();
        }
        int i7 = (i6 + i3) * 31;
        Object obj4 = this.nextTarget;
        if (obj4 == null) {
            i4 = 0;
        } else {
            i4 = obj4.hashCode();
        }
        int i8 = (i7 + i4) * 31;
        // Long.hashCode XORs the high and low 32 bits of each time, so values beyond the int range
        // still affect the hash.
        int startHash = (Long.hashCode(this.startTime) + i8) * 31;
        int endHash = (Long.hashCode(this.endTime) + startHash) * 31;
        return Long.hashCode(this.scheduledTime) + endHash;
    }

    public String toString() {
        return "TransitionValue(previous=" + this.previous + ", current=" + this.current + ", target=" + this.target + ", nextTarget=" + this.nextTarget + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", scheduledTime=" + this.scheduledTime + ")";
    }
}
