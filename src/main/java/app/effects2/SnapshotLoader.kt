package app.effects2

import app.colorpicker.CoroutineScopes
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

// Turns the view model's effects flow into a state flow held by the view model.
suspend fun loadSnapshot(engine: EditorViewModel2) {
    val viewModel = engine.viewModel
    // Throws NullPointerException when no effects flow is set.
    val fl = engine.viewModel.currentEffectsFlow!!
    // Suspends until the mapped flow emits its first snapshot.
    viewModel.effectsState = fl.map { engine.toSnapshot(it) }.stateIn(CoroutineScopes.scopeOf(engine))
}
