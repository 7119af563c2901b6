/*
 * Waits 200 ms, then starts AnimateToTarget in the given scope without waiting for it to finish.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.expr.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun DelayedAnimateLaunch(
    scope: CoroutineScope,
    animatable: BringIntoViewRequester,
    target: Float
) {
    delay(200L)
    // Returns as soon as the job is launched, so the bring-into-view runs within scope's lifetime.
    scope.launch {
        AnimateToTarget(animatable, target)
    }
}
