/*
 * Yields the non-null entries of map.x in ascending index order, skipping null slots, and finishes
 * once the index reaches the size.
 */
package app.arraymap

import org.jetbrains.kotlin.util.ArrayMapImpl

class ArrayMapIterator<T : Any>(private val map: ArrayMapImpl<T>) : AbstractIterator<T>() {
    /**
     * Starts at -1 because computeNext increments before reading, so the first read is slot 0.
     */
    private var index = -1

    override fun computeNext() {
        while (true) {
            index += 1
            val map = map.x
            if (index >= (map.size)) {
                done()
                return
            }
            if (map[index] != null) {
                @Suppress("UNCHECKED_CAST")
                setNext(map[index] as T)
                return
            } else {
                continue
            }
        }
    }
}
