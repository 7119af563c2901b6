package maps;

import ca.f_2;
import java.util.Map;

/** Stands in for kotlin.collections.MapsKt under a made-up name: collections.MapUtils, whose mapOf its other names call. */
@SuppressWarnings("rawtypes")
public class MapUtils extends collections.MapUtils {
    public static Map toNamedMap(f_2... pairs) {
        return mapOf(pairs);
    }

    public static Map flowsToMap(f_2... pairs) {
        return mapOf(pairs);
    }

    public static Map choices(f_2... pairs) {
        return mapOf(pairs);
    }

    public static Map choicesFrom(f_2... pairs) {
        return mapOf(pairs);
    }

    public static Map mapOfFlows(f_2... pairs) {
        return mapOf(pairs);
    }

    public static Map mapOfEntries(f_2... pairs) {
        return mapOf(pairs);
    }
}
