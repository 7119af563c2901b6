/*
 * Static helpers for durations packed into a long: the low bit tags the unit and the remaining
 * bits hold the amount shifted left by one. INFINITE and NEG_INFINITE are special markers that
 * convert to Long.MAX_VALUE and Long.MIN_VALUE.
 */
package time;

public abstract class Duration implements Comparable {
    public static final int ZERO;
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        ZERO = 0;
        // Reads DurationConfig.flag, which also loads that class; the value itself is not used.
        int flag = DurationConfig.flag;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }

    public static int compare(long v1, long v2) {
        long xor = v1 ^ v2;
        boolean result;
        if(xor >= 0L && (((int) xor) & 1) != 0) {
            int diff = (((int) v1) & 1) - (((int) v2) & 1);
            result = v1 < 0L;
            return result? -diff: diff;
        }

        result = v1 < v2? true: false;
        return result? -1:(v1 == v2? 0:1);
    }

    public static final long toMillis(long value) {
        // Both markers have their low bit set, so they are tested by value to reach toUnit instead
        // of being shifted. For example, 7 holds 3 ms and returns 7 >> 1 = 3 directly, while 4
        // holds 2 ns and goes through toUnit.
        if((((int) value) & 1) != 1||value == INFINITE||value == NEG_INFINITE) {
            long millis = Duration.toUnit(value, TimeUnit2.MILLISECONDS);
            return millis;
        }

        long millis = value >> 1;
        return millis;
    }

    public static final long toUnit(long value, TimeUnit2 unit) {
        if(value == INFINITE) {
            long result = Long.MAX_VALUE;
            return result;
        }

        if(value == NEG_INFINITE) {
            long result = Long.MIN_VALUE;
            return result;
        }

        long raw = value >> 1;
        // The lowest bit selects the stored unit: 1 for milliseconds, 0 for nanoseconds.
        TimeUnit2 sourceUnit;
        if((((int) value) & 1) != 0) {
            sourceUnit = TimeUnit2.MILLISECONDS;
        } else {
            sourceUnit = TimeUnit2.NANOSECONDS;
        }

        // Converts using the TimeUnit held by each TimeUnit2; for example, 7 asked for in
        // MILLISECONDS gives 3.
        long result = unit.timeUnit.convert(raw, sourceUnit.timeUnit);
        return result;
    }
}
