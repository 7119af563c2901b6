package expr

/** The scheduler's log line for a task that is being queued, built only when the log is on. */
class ComputeLogMessage(val task: ComputeTask) {
    override fun toString(): String = "${Thread.currentThread()} %%% --------------- Queued task: $task"
}
