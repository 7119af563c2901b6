/*
 * Collects the view model's visibility flow with a step-1 nearest-value collector.
 */
package app.effects2

class RenderCollector(val controller: EditorViewModel2) {
    suspend fun run() {
        controller.viewModel.isVisible.collect(NearestValueCollector(controller, 1))
    }
}
