package app.ui2

import kotlin.math.ln

/** Number helpers under the name the gesture handler gives them. */
object MathUtils {
    /**
     * How far a scale factor is from no scaling: its natural logarithm, 0 for 1, and as large for
     * doubling (ln 2) as for halving (-ln 2).
     */
    @JvmStatic
    fun scaleMagnitude(factor: Float): Float = ln(factor)
}
