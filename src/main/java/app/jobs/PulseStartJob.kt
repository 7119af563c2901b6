/*
 * Snaps the animatable to 1, then animates it back to 0 within AnimationContext.
 */
package app.jobs

import kotlinx.coroutines.withContext
import m.Animatable

suspend fun pulseStart(s: Animatable) {
    withContext(AnimationContext) {
        s.snapTo(1f)

        s.animateTo(0f, StyleDefaults.defaultStyle)
    }
}
