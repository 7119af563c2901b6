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

    /** MutableStateFlow(value), under another name. */
    public static kotlinx.coroutines.flow.e1_2 createFlow(Object value) {
        return stateFlowOf(value);
    }

    /** StringsKt's appendElement: a CharSequence or Char as it is, anything else as its text (through transform when given). */
    public static void appendElement(Appendable out, Object element, kotlin.jvm.functions.Function1 transform) {
        try {
            if (transform != null) {
                out.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                out.append((CharSequence) element);
            } else if (element instanceof Character) {
                out.append((Character) element);
            } else {
                out.append(element.toString());
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** coerceIn(value, min, max). */
    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn(value, min, max) of ints. */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** coerceAtMost(value, maximum). */
    public static int coerceAtMost(int value, int maximum) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximum);
    }

    /** coerceIn(value, range) for a real IntRange (such as a list's indices). */
    public static int clampIndex(int value, kotlin.ranges.ClosedRange range) {
        return (Integer) kotlin.ranges.RangesKt.coerceIn((Comparable) Integer.valueOf(value), range);
    }

    /** until(from, to). */
    public static kotlin.ranges.IntRange until(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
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

    /** trimIndent, under another name. */
    public static String dedent(String text) {
        return trimIndent(text);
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

    /**
     * The composable that app.jobs.ComposableContent kind 3 shows in its padded box: (a title, a text, composer,
     * the item chosen by the flag). Neither its body nor another caller is in the tree: a panel that holds the two
     * texts and the item, the convention of ChartUtils.panel.
     */
    public static void showLabel(String title, String text, e0.i_2 composer, Object item) {
        app.colorpicker.ChartUtils.panel(composer, "Label", item, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "texts", title, text));
    }
}
