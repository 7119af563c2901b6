package expr

import app.cache2.AppLogger

internal class ComputerRunner(private val computer: Computer, private val input: ComputeTask) {
    suspend operator fun invoke() {
        AppLogger.debugLazy("Computer") { ComputeLogMessage(input) }
        val priority = input.priority
        // The task is queued with the priority it carries itself.
        computer.scheduler.sendWithPriority(priority, input)
    }
}
