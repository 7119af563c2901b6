package app.timing

/** Times one evaluation: ComputeJob starts the stopwatch, stops it when the value is ready and labels the run. */
class Timings {
    @JvmField val stopwatch = Stopwatch()
    var label: String? = null

    class Stopwatch {
        var startNanos = 0L
        var elapsedNanos = 0L

        fun start() {
            startNanos = System.nanoTime()
        }

        fun stop() {
            elapsedNanos += System.nanoTime() - startNanos
        }
    }
}
