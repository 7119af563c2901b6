package app.effects2

internal suspend fun EditorViewModel2.collectPreviewCoroutine() {
    // Suspends while the video resolutions (exportPrefState3) emit; values go to a NearestValueCollector built with 3.
    repository.exportPrefs.exportPrefState3.collect(
        NearestValueCollector(this, 3)
    )
}
