/*
 * Walks a chain of ConsCell links, yielding each car until a cdr is not a cell.
 */
package expr

import expr.ConsCell as Pair

class PairIterator(current: Any) : Iterator<Any?> {
    private var current: Any? = current

    override fun hasNext(): Boolean {
        return current is Pair
    }

    override fun next(): Any? {
        val next = (current as Pair)
        current = next.cdr
        return next.car
    }
}
