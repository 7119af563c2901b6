/*
 * Animates an offset Animatable to a single target with VideoInfo.animationSpec, suspending until
 * the animation finishes or is interrupted.
 */
package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class RefreshTimestampJob(private val store: Animatable<Offset, AnimationVector2D>, private val target: Offset) {
    suspend fun run(scope: CoroutineScope) {
        this.store.animateTo(target, VideoInfo.animationSpec)
    }
}
