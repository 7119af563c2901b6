package app.flow2

import app.input.Collector
import app.tracking.ForwardTracker
import kotlinx.coroutines.coroutineScope

internal class ForwardCollectJob(
    private val tracker: ForwardTracker,
) {
    suspend fun run(collector: Collector) {
        // Returns only after every coroutine started inside this scope has finished.
        coroutineScope {
            tracker.forward(collector)
        }
    }
}
