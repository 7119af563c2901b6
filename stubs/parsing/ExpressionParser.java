package parsing;

import java.util.Map;

/**
 * Stands in, under a made-up name, for Kotlin and coroutine helpers that the compiled code calls
 * through this class (StateFlowKt, RangesKt, StringsKt, MapsKt); each member does what the real
 * function in its comment does. The project's own members that callers also name here (parse,
 * isMappableType, baseType, ...) belong to their parts.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ExpressionParser {
    protected ExpressionParser() {
    }

    /** MutableStateFlow(value). */
    public static kotlinx.coroutines.flow.e1_2 stateFlowOf(Object value) {
        return new kotlinx.coroutines.flow.e1_2(value);
    }

    /** coerceIn(value, min, max). */
    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn(value, range). */
    public static int coerceIn(int value, ta.h_2 range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        return Math.max(range.first, Math.min(range.last, value));
    }

    /** trimIndent(text). */
    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }

    /** mapCapacity(expectedSize). */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pair). */
    public static Map singleMap(ca.f_2 pair) {
        return java.util.Collections.singletonMap(pair.x, pair.y);
    }

    /** The value that a map-delegated property named name reads (MapsKt.getOrImplicitDefault). */
    public static Object getProperty(String name, Map values) {
        return kotlin.collections.MapsKt.getValue(values, name);
    }
}
