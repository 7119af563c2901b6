package collect;

/** Stands in for kotlin.collections.MapsKt under a made-up name: a collections.MapUtils; mapFrom is mapOf. */
public class MapHelpers extends collections.MapUtils {
    public static java.util.Map mapFrom(ca.f_2... pairs) {
        return mapOf(pairs);
    }
}
