package app.media

import android.graphics.Bitmap

/** The [MediaBitmap] that effects and loaders make from a bitmap. */
class BitmapHolder(bitmap: Bitmap) : MediaBitmap(bitmap)
