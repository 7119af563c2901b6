package app.util;

/** Stands in for kotlin.collections.MapsKt under a made-up name: collections.MapUtils, with mapOfPairs for mapOf. */
@SuppressWarnings("rawtypes")
public class MapUtils extends collections.MapUtils {
    public static java.util.Map mapOfPairs(ca.f_2... pairs) {
        return mapOf(pairs);
    }
}
