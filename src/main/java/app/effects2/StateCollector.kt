/*
 * Hands every model event to a model-event collector, suspending for as long as collection lasts.
 */
package app.effects2

class StateCollector(val controller: EditorViewModel2) {
    suspend fun run() {
        controller.model.events.collect(ModelEventCollector(controller))
    }
}
