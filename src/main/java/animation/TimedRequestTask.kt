/*
 * Animates the animatable in compositionId toward the given size with the configured spec.
 */
package animation

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize

internal suspend fun TimedRequestTask(
    compositionId: AnimData,
    durationMs: IntSize,
    config: AnimConfig,
) {
    val innerResponse = compositionId.anim.animateTo(durationMs, config.spec)
    // A run cut short by an interruption or a bound skips the callback entirely.
    if (innerResponse.endReason == AnimationEndReason.Finished) {
        config.onResult?.invoke(compositionId.startSize, innerResponse.endState.value)
    }
}
