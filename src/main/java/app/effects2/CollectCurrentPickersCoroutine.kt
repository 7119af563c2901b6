/*
 * Suspends while currentPickersGroupedFlow emits, handing values to a ViewModelCollector built
 * with 8.
 */
package app.effects2

internal suspend fun EditorViewModel.collectCurrentPickersCoroutine() {
    currentPickersGroupedFlow.collect(
        ViewModelCollector(this, 8)
    )
}
