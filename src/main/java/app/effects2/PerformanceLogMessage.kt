package app.effects2

/**
 * A log line of how much a step did and how long it took: kind 0, the cached URIs checked since
 * [first] (a System.currentTimeMillis start, as BookmarkSyncCoroutine takes it; [second] counts
 * them); kind 1, a random variant applied to the session [first] since [second] (a System.nanoTime
 * start); kind 3, the shader cache full when shader [first] ([second] its label) is added.
 */
class PerformanceLogMessage(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "checked $second cached uris in ${System.currentTimeMillis() - (first as Number).toLong()} ms"
        1 -> "applied random variant in ${elapsedMs(second)} ms"
        3 -> "shader cache full, evicting before adding shader $first ($second)"
        else -> "$first $second"
    }

    private fun elapsedMs(start: Any?): Double =
        ((System.nanoTime() - ((start as? Number)?.toLong() ?: System.nanoTime())) * 1e-06)
}
