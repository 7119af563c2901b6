/*
 * Collects the model's active selection with a step-0 view-model collector.
 */
package app.effects2

class PickerCollector(val model: EditorViewModel) {
    suspend fun run(){
        model.activeSelection.collect(ViewModelCollector(model, 0))
    }
}
