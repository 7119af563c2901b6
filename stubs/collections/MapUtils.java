package collections;

import ca.f_2;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for kotlin.collections.MapsKt under a made-up name: maps built from pairs (ca.f_2, which the
 * made-up pair classes extend) keep their order, as Kotlin's do. The other made-up MapUtils extend it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MapUtils {
    protected MapUtils() {
    }

    /** mapOf(vararg pairs). */
    public static Map mapOf(f_2... pairs) {
        return linkedMapOf(pairs);
    }

    /** linkedMapOf(vararg pairs). */
    public static LinkedHashMap linkedMapOf(f_2... pairs) {
        return da.b0_2.p1(pairs);
    }

    /** toMap(pairs). */
    public static Map toMap(f_2... pairs) {
        return linkedMapOf(pairs);
    }

    /** toMap(Iterable of pairs). */
    public static Map toMap(Iterable pairs) {
        return da.b0_2.s1(pairs);
    }

    /** LinkedHashMap of the pairs. */
    public static LinkedHashMap toLinkedMap(f_2... pairs) {
        return linkedMapOf(pairs);
    }

    /** LinkedHashMap copy of a map. */
    public static LinkedHashMap toLinkedMap(Map map) {
        return new LinkedHashMap(map);
    }

    /** toMutableMap(map). */
    public static LinkedHashMap toMutableMap(Map map) {
        return new LinkedHashMap(map);
    }
}
