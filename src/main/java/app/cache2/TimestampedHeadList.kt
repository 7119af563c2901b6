/*
 * Represents a list seen from its head: each ChildNode holds a payload and a parent link, and a
 * RootNode ends the chain. Iteration and equality both follow parent links from the head to the
 * root.
 */
package app.cache2

abstract class TimestampedHeadList<out E> : Iterable<E> {
    abstract val length: Int
    /**
     * Subclasses may override this; the base value is 0, and toString shows it for every node
     * except a root.
     */
    open val timestamp: Long
        get() = 0L
    /**
     * Lists are equal only when their payloads match pair by pair from the head and both reach a
     * root at the same step. Timestamps are never compared, so two lists with equal payloads but
     * different timestamps count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TimestampedHeadList<*>) return false
        var list1: TimestampedHeadList<E> = this
        var list2: TimestampedHeadList<*> = other
        while (true) {
            if (list1 is RootNode || list2 is RootNode) {
                return list1 is RootNode && list2 is RootNode
            }
            if ((list1 as ChildNode).payload != (list2 as ChildNode).payload) {
                return false
            }
            @Suppress("UNCHECKED_CAST")
            list1 = list1.parent as TimestampedHeadList<E>
            list2 = list2.parent
        }
    }

    override fun iterator(): Iterator<E> {
        var current: TimestampedHeadList<E> = this
        // walks from the head towards the root node
        return object : Iterator<E> {
            /**
             * The root node holds no element and ends the walk; every other node is cast to
             * ChildNode.
             */
            override fun hasNext(): Boolean = current !is RootNode

            override fun next(): E {
                val node = current as ChildNode
                @Suppress("UNCHECKED_CAST")
                current = node.parent as TimestampedHeadList<E>
                @Suppress("UNCHECKED_CAST")
                return node.payload as E
            }
        }
    }

    override fun toString(): String {
        if (this is RootNode) {
            return "THL()"
        }
        return "THL($timestamp)"
    }
}
