package collections;

import java.util.LinkedHashMap;

/**
 * Stand-in (stubs/) for the persistent hash map builder that Compose's runtime keeps its composition
 * locals in, under a made-up name: starts from a map, takes puts (a later one replaces an earlier one
 * for the same key), and builds an unmodifiable locals.LocalValueMap.
 */
public final class PersistentHashMapBuilder {
    private final LinkedHashMap<Object, Object> values;

    public PersistentHashMapBuilder(java.util.Map<Object, Object> start) {
        this.values = new LinkedHashMap<>(start);
    }

    public Object put(Object key, Object value) {
        return values.put(key, value);
    }

    public locals.LocalValueMap build() {
        return new locals.LocalValueMap(values);
    }
}
