package app.video2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/** The frames of one video that have been decoded so far, by the time they were asked for. */
class FrameEntry(private val context: Context, private val uri: Uri) {
    val frames = HashMap<Float, Bitmap>()

    fun getFrame(timeSec: Float): Bitmap? = frames[timeSec]

    override fun toString(): String = "FrameEntry($uri, ${frames.size} frames)"
}
