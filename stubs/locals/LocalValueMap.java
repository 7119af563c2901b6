package locals;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (stubs/) for Compose's PersistentCompositionLocalMap under a made-up name: an unmodifiable
 * map from each composition local to the state that provides its value.
 */
public final class LocalValueMap extends java.util.AbstractMap<Object, Object> {
    public static final LocalValueMap EMPTY = new LocalValueMap(new LinkedHashMap<>());

    private final Map<Object, Object> values;

    public LocalValueMap(Map<Object, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @Override
    public java.util.Set<Entry<Object, Object>> entrySet() {
        return values.entrySet();
    }
}
