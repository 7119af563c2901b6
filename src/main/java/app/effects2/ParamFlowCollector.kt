/*
 * Collects the model's picker map with a step-5 view-model collector.
 */
package app.effects2

class ParamFlowCollector(val model: EditorViewModel) {
    suspend fun run(){
        model.pickerMap.collect(ViewModelCollector(model, 5))
    }
}
