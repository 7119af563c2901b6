@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.ui.geometry.Offset
import expr.Value

/**
 * Wraps a constant in a Value whose type, status and signature all take their defaults: the type
 * comes from the payload and the status marks a missing or unready payload as an error.
 */
fun toValue(x: Any): Value = Value(x, null, 0, null, 14)

/** The packed position (x, y) that the drawing calls take. */
fun offset(x: Float, y: Float): Offset = Offset(x, y)

fun offsetOf(x: Float, y: Float): Offset = Offset(x, y)
