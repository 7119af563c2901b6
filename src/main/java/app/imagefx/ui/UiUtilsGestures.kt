@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import linalg.Mat3
import linalg.Vector2
import kotlin.math.atan2
import kotlin.math.hypot

// The part of UiUtilsKt that turns pointer moves into transforms (app.gesture.MultiTouchHandler).

/**
 * The similarity that takes the segment a0-a1 onto b0-b1 (two pointers before and after a move), as
 * a gesture step anchored at b0 (MultiTouchHandler's anchor): moved from a0 to b0, then turned by the
 * angle between the two segments and scaled by the ratio of their lengths, about the anchor. Its users
 * put it between translations to and from the anchor (WorldViewUpdater) or take its translation as the
 * step's move. A part that is not enabled is left out (no turn, no scaling, a0 stays).
 */
fun transformBetween(a0: Vector2, a1: Vector2, b0: Vector2, b1: Vector2, rotate: Boolean, translate: Boolean, scale: Boolean): Mat3 {
    val ax = a1.x - a0.x
    val ay = a1.y - a0.y
    val bx = b1.x - b0.x
    val by = b1.y - b0.y
    val lengthA = hypot(ax, ay)
    val factor = if (scale && lengthA > 0f) hypot(bx, by) / lengthA else 1f
    val angle = if (rotate) atan2(by, bx) - atan2(ay, ax) else 0f
    val target = if (translate) b0 else a0
    return rotationMatrix(angle) * uniformScaleMatrix(factor) * translateMatrix(target.x - a0.x, target.y - a0.y)
}

/** Transforms under the name the gesture handler gives them. */
object TransformUtils {
    /** The translation by the vector. */
    @JvmStatic
    fun translationOf(v: Vector2): Mat3 = translateMatrix(v.x, v.y)
}
