package da;

import ca.f_2;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for kotlin.collections.MapsKt under its shrunk name; the pairs are ca.f_2 (the stand-in kotlin.Pair) or kotlin.Pair itself;
 * each member does what the real function named in its comment does.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b0_2 {
    private b0_2() {
    }

    /** getValue(map, key): the value, or NoSuchElementException when the key is missing. */
    public static Object l1(Object key, Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    /** linkedMapOf(vararg pairs). */
    public static LinkedHashMap n1(Object... pairs) {
        return p1(pairs);
    }

    /** mapOf(vararg pairs). */
    public static Map o1(Object... pairs) {
        return p1(pairs);
    }

    /** mutableMapOf(vararg pairs). */
    public static LinkedHashMap p1(Object... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        r1(map, pairs);
        return map;
    }

    /** putAll(map, pairs). */
    public static void r1(Map map, Object[] pairs) {
        for (Object pair : pairs) {
            map.put(first(pair), second(pair));
        }
    }

    /** toMap(Iterable of pairs). */
    public static Map s1(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(first(pair), second(pair));
        }
        return map;
    }

    private static Object first(Object pair) {
        return pair instanceof kotlin.Pair ? ((kotlin.Pair) pair).getFirst() : ((f_2) pair).x;
    }

    private static Object second(Object pair) {
        return pair instanceof kotlin.Pair ? ((kotlin.Pair) pair).getSecond() : ((f_2) pair).y;
    }

    /** toMutableMap(map). */
    public static LinkedHashMap v1(Map map) {
        return new LinkedHashMap(map);
    }
}
