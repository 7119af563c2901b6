/*
 * Runs the tracker's forward call for a collector inside a fresh coroutineScope, so run returns
 * only after forward and any coroutines it started there complete.
 */
package app.flow2

import app.tracking.ForwardTracker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ForwardCollectJob(
    private val tracker: ForwardTracker,
) {
    suspend fun run(collector: FlowCollector<Any?>) {
        coroutineScope {
            tracker.forward(collector)
        }
    }
}
