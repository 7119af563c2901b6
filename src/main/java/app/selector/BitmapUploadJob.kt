/*
 * Uploads the bitmap as a texture through the given GL context holder and returns the result.
 */
package app.selector

import android.graphics.Bitmap
import app.render.GlContextHolder
import app.textures.uploadTexture

suspend fun BitmapUploadJob(
    source: GlContextHolder,
    bitmap: Bitmap,
): Any? {
    return uploadTexture(source, bitmap)
}

