package app.effects2

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Watches the current effect together with the pending manipulator; a manipulator that does not
 * belong to the current effect is detached and the effect layer cleared.
 */
internal class CombineFlowsCoroutine(private val viewModel: EditorViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val effects = viewModel.currentEffectsFlow ?: return
        combine(
            effects,
            viewModel.pendingEffectState,
            ManipulatorCoroutine(0, viewModel, null) as suspend (Any?, Any?) -> Any?
        ).collect()
    }
}
