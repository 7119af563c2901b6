package common

/** The log line of a video load that is stopped because its task asked to cancel. */
class VideoInfo(private val percent: Double, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Cancel requested: stopping the load of the frame at $percent (kind $kind)"
}
