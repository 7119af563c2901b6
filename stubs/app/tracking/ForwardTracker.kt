// Stands in, under a made-up name, for the source that app.flow2.ForwardCollectJob runs: forward
// hands its values on to the collector and returns when it is done. Nothing in the tree makes one.
package app.tracking

import kotlinx.coroutines.flow.FlowCollector

fun interface ForwardTracker {
    suspend fun forward(collector: FlowCollector<Any?>)
}
