package expr

import app.cache2.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched by Computer.submit for each task: queues it on the scheduler. */
class ComputerRunner(private val computer: Computer, private val input: ComputeTask, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.debugLazy("Computer") { ComputeLogMessage(input) }
        val priority = input.priority
        // The task is queued with the priority it carries itself.
        computer.scheduler.sendWithPriority(priority, input)
    }
}
