package app.flow

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows a component's interactions and keeps dest true while one of a sort is under way: kind 0
 * presses, 1 focus, 2 drags. entries holds the ones begun and not yet ended.
 */
internal class CollectSink(
    private val entries: MutableList<Any?>,
    private val dest: MutableState<Any?>,
    private val kind: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (kind) {
            0 -> when (value) {
                is PressInteraction.Press -> entries.add(value)
                is PressInteraction.Release -> entries.remove(value.press)
                is PressInteraction.Cancel -> entries.remove(value.press)
            }
            1 -> when (value) {
                is FocusInteraction.Focus -> entries.add(value)
                is FocusInteraction.Unfocus -> entries.remove(value.focus)
            }
            else -> when (value) {
                is DragInteraction.Start -> entries.add(value)
                is DragInteraction.Stop -> entries.remove(value.start)
                is DragInteraction.Cancel -> entries.remove(value.start)
            }
        }
        dest.value = entries.isNotEmpty()
    }
}
