package app.timing

/** Log line of a timed evaluation: its label and the stopwatch's time in milliseconds. */
class TimingsMessage(private val timings: Timings, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "${timings.label}: ${timings.stopwatch.elapsedNanos * 1e-06} ms"
}
