package app.flow

import androidx.compose.runtime.MutableState

internal suspend fun CollectItemsTwo(source: AnimationConstants, dest: MutableState<Any?>) {
    val flow = (source as FlowSource).source
    val entries = mutableListOf<Any?>()
    // The cast on source fails unless it is a FlowSource.
    flow.collect(CollectSink(entries, dest, 2))
}
