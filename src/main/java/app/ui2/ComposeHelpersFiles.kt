/*
 * Turns a content or file Uri into a filesystem path, and reads a file's whole text as UTF-8.
 * getFilePathFromUri picks a route by the Uri's form. External-storage documents build the path
 * from their document id. Downloads and media documents, and plain content Uris, become a query
 * that getDataPathFromUri runs, reading the data column of the first row. File Uris give their own
 * path, and any case that matches no route returns null.
 */
@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader

// The file helpers of ComposeHelpersKt, in their own part of the facade so that the storage, save and video
// frame code builds without the screen helpers.

@Throws(IOException::class)
fun readFileText(file: File): String =
    InputStreamReader(FileInputStream(file), Charsets.UTF_8).use(Reader::readText)

fun getFilePathFromUri(
    context: Context,
    uri: Uri,
): String? {
    var filePath: String? = null

    // Check for DocumentProvider URI
    if (DocumentsContract.isDocumentUri(context, uri)) {
        // ExternalStorageProvider
        if ("com.android.externalstorage.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A document id such as "primary:DCIM/a.jpg" splits into the volume "primary" and the
            // relative path "DCIM/a.jpg", giving the external storage directory plus
            // "/DCIM/a.jpg".
            val split = docId.split(":".toRegex()).toTypedArray()
            val type = split[0]

            // Only the primary volume yields a path; any other volume leaves filePath null.
            if ("primary".equals(type, ignoreCase = true)) {
                filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } // DownloadsProvider
        else if ("com.android.providers.downloads.documents" == uri.authority) {
            val id = DocumentsContract.getDocumentId(uri)
            val numericId = id.toLongOrNull()
            if (numericId != null) {
                val contentUri: Uri =
                    ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        numericId,
                    )
                filePath = getDataPathFromUri(context, contentUri, null, null)
            }
        } // MediaProvider
        else if ("com.android.providers.media.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).toTypedArray()
            val type = split[0]

            // Types other than image, video or audio leave contentUri null and filePath null.
            var contentUri: Uri? = null
            // The part before the colon picks the media table, and the part after is the row
            // matched by "_id=?"; for example, "image:15" reads row 15 of the images table.
            if ("image" == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if ("video" == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if ("audio" == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }

            val selection = "_id=?"
            val selectionArgs = arrayOf(split[1])

            filePath = contentUri?.let { getDataPathFromUri(context, it, selection, selectionArgs) }
        }
    } else {
        // If the URI is not a document URI
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            filePath = getDataPathFromUri(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            filePath = uri.path
        }
    }

    return filePath
}

fun getDataPathFromUri(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    // The cursor is closed by use; a null cursor or an empty result falls through to null.
    context.contentResolver.query( uri!!, projection, selection, selectionArgs, null )?.use { cursor ->
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            return cursor.getString(columnIndex)
        }
    }
    return null
}
