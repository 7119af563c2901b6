/*
 * Copies each observed target state of a transition into a mutable state until cancelled.
 */
package animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun FlowCollectorTask(
    collector: Transition<*>,
    state: MutableState<Any?>,
) {
    snapshotFlow { collector.targetState }.collect { state.value = it }
}
