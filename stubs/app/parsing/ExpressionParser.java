package app.parsing;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/** Stands in for Kotlin's RangesKt under a made-up name: evaluate is coerceIn(value, range). */
public final class ExpressionParser {
    private ExpressionParser() {
    }

    public static Float evaluate(float value, ClosedFloatingPointRange<Float> range) {
        return RangesKt.coerceIn(value, range);
    }
}
