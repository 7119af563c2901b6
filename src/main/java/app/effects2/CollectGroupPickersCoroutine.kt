package app.effects2

/** Follows the pickers of the chosen parameter group (logged by ViewModelCollector kind 2). */
internal class CollectGroupPickersCoroutine(private val viewModel: EditorViewModel) {
    suspend operator fun invoke() {
        viewModel.effectsFlow.collect(ViewModelCollector(viewModel, 2))
    }
}
