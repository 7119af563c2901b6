package expr

import app.cache2.AppLogger
import app.delay.ChannelDecrementContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.selects.select
import kotlin.coroutines.Continuation

/**
 * The computer's worker: launched on the computer's scope when the computer is made (and again after a stop,
 * ShaderEngine.stopRender), it takes queued tasks and runs them, one at a time.
 */
class Effect(private val computer: Computer, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = process()

    suspend fun process() {
        while (true) {
            val scheduler = computer.scheduler
            // Waits on every channel at once; when several are ready, select favours the lowest
            // index.
            val task = select<ExpressionNode> {
                scheduler.channels.forEachIndexed { index, channel ->
                    channel.onReceive(ChannelDecrementContinuation(scheduler, index, null) as suspend (ComputeTask) -> ExpressionNode)
                }
            }
            AppLogger.debugLazy("Computer", TaskStateMessage(task, 0))
            task.result?.invoke()
            AppLogger.debugLazy("Computer", TaskStateMessage(task, 1))
        }
    }
}
