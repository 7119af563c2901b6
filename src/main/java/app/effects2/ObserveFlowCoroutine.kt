package app.effects2

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Watches the selected operation, the touch client and the active manipulator together; a
 * manipulator that belongs to neither the operation nor the client is cleared.
 */
internal class ObserveFlowCoroutine(private val viewModel: EditorViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        combine(
            viewModel.activeSelection,
            viewModel.editingTarget,
            viewModel.activeEffect,
            ModelRefreshCoroutine(0, viewModel, null) as suspend (Any?, Any?, Any?) -> Any?
        ).collect()
    }
}
