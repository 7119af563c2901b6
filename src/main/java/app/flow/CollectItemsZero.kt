package app.flow

import androidx.compose.runtime.MutableState

/**
 * The cast throws ClassCastException unless source is a FlowSource.
 */
internal suspend fun CollectItemsZero(source: AnimationConstants, dest: MutableState<Any?>) {
    val flow = (source as FlowSource).source
    val entries = mutableListOf<Any?>()
    // Suspends until the flow completes, filling a fresh list each call.
    flow.collect(CollectSink(entries, dest, 0))
}
