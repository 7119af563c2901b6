@file:JvmName("ConsLists")
package util

import expr.ConsCell

/** The element after the head of a list: b in (a b c); null when there is none. */
fun firstOfPair(list: Any?): Any? = ((list as? ConsCell)?.cdr as? ConsCell)?.car

/** The second element after the head of a list: c in (a b c); null when there is none. */
fun secondOfNestedPair(list: Any?): Any? = (((list as? ConsCell)?.cdr as? ConsCell)?.cdr as? ConsCell)?.car

/** The elements of a list in order, up to the first tail that is not a cell. */
fun flowOfValue(list: Any?): Sequence<Any> = generateSequence(list as? ConsCell) { it.cdr as? ConsCell }.map { it.car }
