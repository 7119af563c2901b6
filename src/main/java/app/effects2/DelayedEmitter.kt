/*
 * Waits 500 ms, then mirrors each usage-tracker state value into the header state.
 */
package app.effects2

import kotlinx.coroutines.delay

suspend fun delayedEmit(viewModel: EditorViewModel) {
    delay(500)
    viewModel.usageTracker.state.collect {
        viewModel._headerState.value = it
    }
}
