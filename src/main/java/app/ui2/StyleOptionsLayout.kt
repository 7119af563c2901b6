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
