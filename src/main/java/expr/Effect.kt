package expr

import app.cache2.AppLogger
import app.delay.ChannelDecrementContinuation
import kotlinx.coroutines.selects.select

class Effect(private val computer: Computer) {

    suspend fun process() {
        while (true) {
            val scheduler = computer.scheduler
            // Waits on every channel at once; when several are ready, select favours the lowest
            // index.
            val task = select<ExpressionNode> {
                scheduler.channels.forEachIndexed { index, channel ->
                    channel.onReceive(ChannelDecrementContinuation(scheduler, index, null))
                }
            }
            AppLogger.debugLazy("Computer", TaskStateMessage(task, 0))
            task.result?.run()
            AppLogger.debugLazy("Computer", TaskStateMessage(task, 1))
        }
    }
}
