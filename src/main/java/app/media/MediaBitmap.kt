package app.media

import android.graphics.Bitmap

/** An image held in memory as an Android bitmap, whose pixels the CPU effects read and write. */
abstract class MediaBitmap(@JvmField val bitmap: Bitmap) {
    val width: Int get() = bitmap.width

    val height: Int get() = bitmap.height
}
