package app.selector

import android.graphics.Bitmap
import app.bitmap.DecodeNearestBitmap
import app.render.GlContextHolder

private suspend fun DecodeBitmapTask(
    requiredSize: Bitmap,
    canvasSizeProperty: GlContextHolder
): Any? {
    // The holder goes first and the bitmap second in this call.
    return DecodeNearestBitmap(canvasSizeProperty, requiredSize)
}
