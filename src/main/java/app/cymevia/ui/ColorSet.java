/*
 * Holds eight packed color values as longs and gives them value equality. equals compares each
 * field with u0.r_2.c and accepts only another ColorSet. hashCode folds the same eight fields
 * together with AnimationHelpers.hashCombineLong, so equal sets hash alike.
 */
package app.cymevia.ui;

import animation.AnimationHelpers;

public final class ColorSet {

    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long tertiary;
    public final long onTertiary;
    public final long surfaceVariant;
    public final long outline;

    public ColorSet(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8) {
        this.primary = j;
        this.onPrimary = j2;
        this.secondary = j3;
        this.onSecondary = j4;
        this.tertiary = j5;
        this.onTertiary = j6;
        this.surfaceVariant = j7;
        this.outline = j8;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ColorSet.class != other.getClass()) {
            return false;
        }
        ColorSet set = (ColorSet) other;
        // All eight fields must match. A field added to the class has to join this chain and the
        // hash below, or equal objects could hash differently.
        return u0.r_2.c(this.primary, set.primary) && u0.r_2.c(this.onPrimary, set.onPrimary) && u0.r_2.c(this.secondary, set.secondary) && u0.r_2.c(this.onSecondary, set.onSecondary) && u0.r_2.c(this.tertiary, set.tertiary) && u0.r_2.c(this.onTertiary, set.onTertiary) && u0.r_2.c(this.surfaceVariant, set.surfaceVariant) && u0.r_2.c(this.outline, set.outline);
    }

    @Override
    public final int hashCode() {
        long result = u0.r_2.n;
        int hash = Long.hashCode(this.primary);
        // The hash starts from primary's hash times 31. onPrimary through surfaceVariant are then
        // folded in one at a time with factor 31, and outline's hash is added last.
        return Long.hashCode(this.outline) + AnimationHelpers.hashCombineLong(this.surfaceVariant, AnimationHelpers.hashCombineLong(this.onTertiary, AnimationHelpers.hashCombineLong(this.tertiary, AnimationHelpers.hashCombineLong(this.onSecondary, AnimationHelpers.hashCombineLong(this.secondary, AnimationHelpers.hashCombineLong(this.onPrimary, hash * 31, 31), 31), 31), 31), 31), 31);
    }
}
