@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import mathutil.LogConstants

// The number helpers of ComposeHelpersKt, in their own part of the facade so that their callers build
// without the screen helpers.

/**
 * Compare two [Comparable] values safely, ordering null before any value.
 *
 * @param a The first value to compare.
 * @param b The second value to compare.
 * @return zero when equal, a negative number when [a] is smaller, a positive number when it is greater.
 */
fun compareNullable(a: kotlin.Comparable<Any>?, b: kotlin.Comparable<Any>?): kotlin.Int {
    // The identity check comes first so that two nulls compare as 0 rather than -1.
    if (a === b) return 0
    if (a === null) return -1
    if (b === null) return 1
    return a.compareTo(b)
}

fun logBase(x: kotlin.Double, base: kotlin.Double): kotlin.Double {
    // A base of 1 would divide by log(1) = 0, and non-positive bases have no real log, so both
    // give NaN. logBase(8.0, 2.0) = 3.0. An x of zero or below still yields NaN or an infinity.
    return if (!(base <= 0.0) && base != 1.0) Math.log(x) / Math.log(base) else Double.NaN
}

fun log10F(x: kotlin.Float): kotlin.Float {
    return (Math.log(x.toDouble()) / LogConstants.divisor).toFloat()
}

fun flattenArrays(arrays: Array<Array<Any?>>): ArrayList<Any?> {
    // Presizing avoids regrowth: inner sizes 2 and 3 give capacity 5. Null elements are kept, and
    // an empty outer array gives an empty list.
    val size = arrays.sumOf { it.size }
    val result = ArrayList<Any?>(size)
    arrays.forEach { result.addAll(it) }
    return result
}

fun roundFloatToInt(value: Float): Int {
    // NaN is rejected because Math.round would silently turn it into 0.
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round on a Float already returns an Int and saturates at the Int bounds.
    return Math.round(value)
}

// Rounds half up, clamping values outside the Int range.
fun roundDoubleToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round on a Double returns a Long, so out-of-range values are clamped first to keep
    // toInt from wrapping; 3.0e9 gives Int.MAX_VALUE.
    return if (value > Int.MAX_VALUE) Int.MAX_VALUE
    else if (value < Int.MIN_VALUE) Int.MIN_VALUE
    else Math.round(value).toInt()
}

fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)

/** The value of a state that holds a number (the stand-in runtime's State, as the Java composables pass it). */
fun floatValue(state: compose.runtime.internal.ReadableState<*>): Float = (state.value as Number).toFloat()

fun readFloat(state: androidx.compose.runtime.State<*>): Float = (state.value as Number).toFloat()

/**
 * Snaps a drawer's selected index: [target] takes [index], held inside the list that [anchors]
 * holds (0 when that list is empty).
 */
fun snapDrawerIndex(index: Int, anchors: compose.runtime.internal.Flag<*>, target: compose.runtime.internal.Flag<*>) {
    val size = (anchors.value as List<*>).size
    target.setValue(index.coerceIn(0, maxOf(0, size - 1)))
}
