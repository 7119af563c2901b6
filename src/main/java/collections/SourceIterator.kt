/*
 * Walks by position over one of four source types, chosen by kind: 0 is an AppStorage, 1 an
 * IdentityArraySet, 2 an AbstractList, and anything else an array. hasNext and next share one
 * index, and next advances it by one.
 */
package collections

import androidx.compose.runtime.collection.IdentityArraySet

// Read-only iterator over one of several index-based sources, chosen by [kind].
class SourceIterator(
    val kind: Int,
    val source: Any?,
) : Iterator<Any?> {

    /**
     * Array sources use kind 3, and any kind other than 0 to 2 is read as an array.
     */
    constructor(array: Array<Any?>) : this(3, array)

    var index = 0

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index < (source as AppStorage).size()
            1 -> index < (source as IdentityArraySet<*>).size
            2 -> index < (source as AbstractList<*>).size
            else -> index < (source as Array<*>).size
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> source.let { it as AppStorage }.getItem(index++)
            // A null slot in the set's values throws instead of being returned.
            1 -> source.let { it as IdentityArraySet<*> }.values[index++]
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet"
                )
            2 -> {
                if (!hasNext()) throw NoSuchElementException()
                source.let { it as AbstractList<*> }[index++]
            }
            else -> try {
                source.let { it as Array<Any?> }[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the increment so a failed read leaves index unchanged.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }
}
