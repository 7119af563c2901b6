/*
 * Collects menuMode and discards each value, so the caller stays suspended until that collection
 * ends.
 */
package app.effects2

suspend fun drainFlow(viewModel: EditorViewModel) {
    viewModel.menuMode.collect { }
}
