/*
 * Suspends while layoutMode emits, handing values to a ViewModelCollector built with 7.
 */
package app.effects2

internal suspend fun EditorViewModel.collectSelectionCoroutine() {
    layoutMode.collect(
        ViewModelCollector(this, 7)
    )
}
