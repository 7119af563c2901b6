package app.effects2

import kotlinx.coroutines.flow.Flow

/** Runs the action of the first picker of each new picker set, when its effect may be used. */
internal class CollectPickersCoroutine(private val pickers: Flow<*>, private val viewModel: EditorViewModel) {
    suspend operator fun invoke() {
        pickers.collect(ViewModelCollector(viewModel, 3))
    }
}
