package app.delay

import app.cache2.AppLogger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay

/**
 * Waits in steps of [delayMillis] until [deadline] has passed, then drops the pending
 * entry for [key] and runs [callback].
 */
internal class BufferedDelayJob(
    private val delayMillis: Long,
    private val deadline: AtomicLong,
    private val key: Any,
    private val callback: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // BufferedDelays launches this job as a coroutine body.
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        delay(this.delayMillis)
        // The deadline can be pushed later while this job waits, so it is re-read after every
        // step. The callback runs at most one step after the final deadline.
        while (true) {
            val al = this.deadline
            if (al.get() <= System.currentTimeMillis()) { break }
            val currentTimeMillis = System.currentTimeMillis()
            AppLogger.debug("BufferedDelay") { "Deadline in ${al.get() - currentTimeMillis} ms" }
            delay(this.delayMillis)
        }
        AppLogger.debug("BufferedDelay") { "Delay expired" }
        BufferedDelays.pendingUpdates.remove(this.key)
        this.callback()
    }

}
