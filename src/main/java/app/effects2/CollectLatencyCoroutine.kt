package app.effects2

internal suspend fun EditorViewModel2.collectLatencyCoroutine() {
    // Suspends while the save resolutions (exportPrefState1) emit; values go to a NearestValueCollector built with 4.
    repository.exportPrefs.exportPrefState1.collect(
        NearestValueCollector(this, 4)
    )
}
