/*
 * Runs beside a frame load as a watcher and ends only when its own scope is cancelled, which
 * loadVideo does after the load.
 */
package app.video

import app.cache2.AppLogger
import common.VideoInfo
import expr.EvalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls every millisecond and cancels the loading when the task asks for it.
suspend fun videoLoop(
    scope: CoroutineScope,
    context: EvalContext,
    loading: Deferred<Unit>,
    percent: Double,
) {
    if (scope.isActive) {
        delay(1L)
        while (true) {
            if (context.task.done) {
                AppLogger.debugLazy(
                    "LoadVideo",
                    VideoInfo(percent, 1)
                )
                // Repeats on every tick while done stays true; cancelling an already cancelled
                // Deferred changes nothing.
                loading.cancel()
            }
            // A cancelled scope also makes delay throw, so this check mostly covers cancellation
            // during the done branch.
            if (!scope.isActive) {
                return
            }
            delay(1L)
        }
    }
}
