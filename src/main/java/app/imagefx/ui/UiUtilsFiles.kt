@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.IOException

/**
 * Saves [bitmap] to the shared images collection: [file] is the path relative to the storage root
 * (for example Pictures/CymeVia/cymevia_1.png), its parent the folder and its name the display name;
 * [mimeType] is left to the system when null. Returns the new item's content URI.
 */
fun saveBitmapToMediaStore(
    context: Context,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int,
    mimeType: String?,
    file: File,
): Uri {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        if (mimeType != null) put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        file.parent?.let { put(MediaStore.MediaColumns.RELATIVE_PATH, it) }
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: throw IOException("Could not create a media item for $file")
    try {
        val out = resolver.openOutputStream(uri) ?: throw IOException("Could not open $uri")
        out.use {
            if (!bitmap.compress(format, quality, it)) throw IOException("Could not encode the image for $file")
        }
    } catch (e: Exception) {
        // A half-written item is removed so that it does not show in the gallery.
        resolver.delete(uri, null, null)
        throw e
    }
    return uri
}
