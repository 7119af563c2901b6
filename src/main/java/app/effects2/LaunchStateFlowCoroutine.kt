package app.effects2

/** Follows the editor's current pickers (logged by ViewModelCollector kind 1). */
internal class LaunchStateFlowCoroutine(private val viewModel: EditorViewModel) {
    suspend operator fun invoke() {
        viewModel.currentPickersFlow.collect(ViewModelCollector(viewModel, 1))
    }
}
