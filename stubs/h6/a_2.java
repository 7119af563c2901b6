package h6;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for Kotlin standard-library helpers (CollectionsKt, MapsKt) that the shrinker merged into
 * this class under its shrunk name; each member hands on to the real function in its comment.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2 {
    /** listOf(vararg elements). */
    public static List F0(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(element). */
    public static List E0(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** mutableListOf(vararg elements). */
    public static ArrayList L0(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** CollectionsKt.throwIndexOverflow(): an index passed Int.MAX_VALUE. */
    public static void e1() {
        CollectionsKt.throwIndexOverflow();
    }

    /** getOrPut(map, key, defaultValue). */
    public static Object t0(Map map, Object key, Function0 defaultValue) {
        Object value = map.get(key);
        if (value == null) {
            value = defaultValue.invoke();
            map.put(key, value);
        }
        return value;
    }
}
