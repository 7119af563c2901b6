@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.ui.geometry.Offset
import unit.Constraints

// Keeps a placement inside the packed constraints, as Constraints.constrainWidth/Height do.

fun constrainX(constraints: Long, x: Int): Int = x.coerceIn(Constraints.minWidth(constraints), Constraints.maxWidth(constraints))

fun constrainY(constraints: Long, y: Int): Int = y.coerceIn(Constraints.minHeight(constraints), Constraints.maxHeight(constraints))

/** The packed position (x, y) that the drawing calls take. */
fun offset(x: Float, y: Float): Offset = Offset(x, y)

fun offsetOf(x: Float, y: Float): Offset = Offset(x, y)

/**
 * Compose's Constraints(minWidth = 0, maxWidth, minHeight = 0, maxHeight) with Kotlin's defaults: bit 2 of
 * [mask] leaves the width unbounded and bit 8 the height (15, as text measuring passes, gives no bound).
 */
fun createConstraints(maxWidth: Int, maxHeight: Int, mask: Int): Long = Constraints.of(
    0,
    if (mask and 2 != 0) Constraints.INFINITY else maxWidth,
    0,
    if (mask and 8 != 0) Constraints.INFINITY else maxHeight,
)
