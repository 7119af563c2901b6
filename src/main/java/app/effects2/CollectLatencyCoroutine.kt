package app.effects2

internal suspend fun EditorViewModel2.collectLatencyCoroutine() {
    // Suspends while latencyFlow emits; values go to a NearestValueCollector built with 4.
    repository.streams.latencyFlow.collect(
        NearestValueCollector(this, 4)
    )
}
