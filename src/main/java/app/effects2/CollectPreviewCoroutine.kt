package app.effects2

internal suspend fun EditorViewModel2.collectPreviewCoroutine() {
    // Suspends while previewFlow emits; values go to a NearestValueCollector built with 3.
    repository.streams.previewFlow.collect(
        NearestValueCollector(this, 3)
    )
}
