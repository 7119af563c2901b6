/*
 * Passes the bitmap and GL holder to uploadTexture and returns its result unchanged.
 */
package app.selector

import android.graphics.Bitmap
import app.render.GlContextHolder
import app.textures.uploadTexture

private suspend fun DecodeBitmapTask(
    requiredSize: Bitmap,
    canvasSizeProperty: GlContextHolder
): Any? {
    return uploadTexture(canvasSizeProperty, requiredSize)
}
