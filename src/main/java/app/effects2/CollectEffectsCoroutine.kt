/*
 * Suspends while selectedEffect emits, sending each value to StateCollector2.LIST_COLLECTOR.
 */
package app.effects2

internal suspend fun EditorViewModel.collectEffectsCoroutine() {
    selectedEffect.collect(StateCollector2.LIST_COLLECTOR)
}
