/*
 * Suspends while the view model's layoutMode emits, passing values and picker through a
 * DispatchCollector.
 */
package app.effects2

import app.flow2.DispatchCollector

internal suspend fun EditorViewModel2.collectPickersCoroutine2(picker: ShaderEngine) {
    viewModel.layoutMode.collect(
        DispatchCollector(this, 2, picker)
    )
}
