package app.flow2

import app.animation.StoreLike
import app.ui.ComposeRuntime
import compose.runtime.internal.ReadableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class StateCollectJob(
    private val stateHolder: ReadableState<*>,
    private val store: StoreLike,
) {
    suspend fun run(scope: CoroutineScope) {
        // Emits the state's value each time it changes in a snapshot. Kind 0 treats each value as
        // an Offset for the store.
        val snapshots: Flow<Any?> = ComposeRuntime.snapshotFlow { this.stateHolder.value }
        val collector = DispatchCollector(this.store, 0, scope)
        snapshots.collect(collector)
    }
}
