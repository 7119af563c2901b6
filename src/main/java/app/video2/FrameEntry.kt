package app.video2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.bitmap.Loader
import java.io.File

/**
 * The frames of one video that have been decoded so far, by the time they were asked for. The video's
 * length is taken in [cells] of [cellSizeUs] microseconds, the block that one extraction decodes, and
 * the video's frame files belong in [directory] under the app's cache.
 */
class FrameEntry(private val uri: Uri, context: Context, dataProvider: Loader) {
    val frames = HashMap<Float, Bitmap>()

    @JvmField val cellSizeUs = 1_000_000L

    /** One slot a cell over the video's length, for the frames cached in that cell. */
    @JvmField val cells = arrayOfNulls<List<Bitmap>>((dataProvider.getVideoInfo(uri).durationMs * 1000L / cellSizeUs + 1L).toInt())

    @JvmField val directory = File(context.cacheDir, "frames/" + Integer.toHexString(uri.toString().hashCode()))

    fun getFrame(timeSec: Float): Bitmap? = frames[timeSec]

    override fun toString(): String = "FrameEntry($uri, ${frames.size} frames)"
}
