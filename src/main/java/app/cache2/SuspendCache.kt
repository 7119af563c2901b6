/*
 * Caches the results of a suspending computeValue per key, holding at most 40 entries and evicting
 * the oldest inserted key first once full. Eviction runs before computing a miss. Null results are
 * stored but not returned as hits, so such keys are computed again.
 */
package app.cache2

import expr.ExprNode as CacheKey
import java.util.LinkedList

abstract class SuspendCache<V> {
    private val maxEntries: Int = 40
    private val map: MutableMap<CacheKey, V?> = HashMap()
    private val keys: LinkedList<CacheKey> = LinkedList()

    protected abstract suspend fun computeValue(key: CacheKey): V?

    suspend fun getCached(key: CacheKey): V? {
        map[key]?.let { return it }

        // evict the oldest entries before a new one is added
        if (maxEntries > 0)
            while (map.size >= maxEntries)
                keys.poll().also(map::remove)

        return computeValue(key).also {
            if (maxEntries > 0) {
                val isNew = key !in map
                map[key] = it

                if (isNew) keys += key
            }
        }
    }
}
