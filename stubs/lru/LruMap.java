package lru;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (stubs/) for Compose's text LruCache (androidx.compose.ui.text.caches.LruCache) under a made-up
 * name: a map in access order that drops its least recently used entry past its size limit.
 */
public final class LruMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruMap(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
