package da;

import ca.f_2;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for kotlin.collections.MapsKt under its shrunk name; the pairs are ca.f_2 (kotlin.Pair),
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

    /** mapOf(pair). */
    public static Map n1(f_2 pair) {
        return java.util.Collections.singletonMap(pair.x, pair.y);
    }

    /** mapOf(vararg pairs). */
    public static Map o1(f_2[] pairs) {
        return p1(pairs);
    }

    /** mutableMapOf(vararg pairs). */
    public static LinkedHashMap p1(f_2[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        r1(map, pairs);
        return map;
    }

    /** putAll(map, pairs). */
    public static void r1(Map map, f_2[] pairs) {
        for (f_2 pair : pairs) {
            map.put(pair.x, pair.y);
        }
    }

    /** toMap(Iterable of pairs). */
    public static Map s1(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((f_2) pair).x, ((f_2) pair).y);
        }
        return map;
    }

    /** toMutableMap(map). */
    public static LinkedHashMap v1(Map map) {
        return new LinkedHashMap(map);
    }
}
