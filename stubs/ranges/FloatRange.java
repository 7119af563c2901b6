package ranges;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * Stands in for the range `from.dp..to.dp` (kotlin.ranges.ComparableRange of Dp, which the library keeps
 * private) under a made-up name: it hands on to the real float range between the two Dp values.
 */
public class FloatRange {
    private final ClosedFloatingPointRange<Float> range;

    public FloatRange(unit.FloatFormatter start, unit.FloatFormatter endInclusive) {
        this.range = RangesKt.rangeTo(start.value, endInclusive.value);
    }

    public boolean contains(float value) {
        return range.contains(value);
    }
}
