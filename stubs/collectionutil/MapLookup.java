package collectionutil;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stands in for kotlin.collections.MapsKt.getValue under a made-up name (key first): throws when the key is absent. */
public final class MapLookup {
    private MapLookup() {
    }

    public static <K, V> V getValue(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }
}
