/*
 * Suspends while effectGroupStack emits, handing values to a ViewModelCollector built with 6.
 */
package app.effects2

internal suspend fun EditorViewModel.collectGroupsCoroutine() {
    effectGroupStack.collect(
        ViewModelCollector(this, 6)
    )
}
