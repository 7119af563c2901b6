@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

import expr.Value

/**
 * Wraps a constant in a Value whose type, status and signature all take their defaults: the type
 * comes from the payload and the status marks a missing or unready payload as an error.
 */
fun toValue(x: Any): Value = Value(x, null, 0, null, 14)
