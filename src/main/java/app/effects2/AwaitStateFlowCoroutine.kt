/*
 * Suspends while licenseFlow emits, feeding each value to a NearestValueCollector.
 */
package app.effects2

internal suspend fun EditorViewModel2.awaitStateFlowCoroutine() {
    repository.resolutionPrefs.licenseFlow.collect(
        NearestValueCollector(this, 2)
    )
}
