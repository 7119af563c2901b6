@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import linalg.FloatRect
import linalg.Mat4

// The matrix and vector text helpers of ComposeHelpersKt, in their own part of the facade so that the effects
// that write them into programs build without the screen helpers.

fun vec4ToString(m: FloatRect) = buildString { append("(vec4 ").append(m.x).append(' ').append(m.y).append(' ').append(m.z).append(' ').append(m.w).append(')') }

/**
 * For example "(mat4 (vec4 1.0 0.0 0.0 0.0) …)", one vec4 per row in order a to d.
 */
fun mat4ToString(f: Mat4) = "(mat4 ${vec4ToString(f.x)} ${vec4ToString(f.y)} ${vec4ToString(f.z)} ${vec4ToString(f.w)})"
