package app.flow

import androidx.compose.runtime.MutableState

internal suspend fun CollectItemsOne(source: AnimationConstants, dest: MutableState<Any?>) {
    val flow = (source as FlowSource).source
    val entries = mutableListOf<Any?>()
    // Suspends until the flow completes; entries start empty on every call.
    flow.collect(CollectSink(entries, dest, 1))
}
