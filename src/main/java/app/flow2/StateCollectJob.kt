/*
 * Turns a Compose State into a snapshot flow and sends each value to a kind 0 DispatchCollector,
 * which animates or snaps the Animatable, so the state must hold an Offset. Collection lasts until
 * the scope is cancelled.
 */
package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class StateCollectJob(
    private val stateHolder: State<*>,
    private val store: Animatable<Offset, AnimationVector2D>,
) {
    suspend fun run(scope: CoroutineScope) {
        val snapshots: Flow<Any?> = snapshotFlow { this.stateHolder.value }
        val collector = DispatchCollector(this.store, 0, scope)
        snapshots.collect(collector)
    }
}
