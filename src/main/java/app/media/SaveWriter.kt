/*
 * Lets the caller fill a buffered UTF-8 writer on a .save.tmp file, then renames it onto the save
 * and calls onDone; any exception, including from onWrite or onDone, reaches onError.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * Writes a save through [onWrite] into a temporary file, then renames it over the save file.
 */
internal suspend fun CoroutineScope.writeSave(
    storage: AppStorage,
    dir: String,
    fileName: String,
    onWrite: suspend CoroutineScope.(writer: BufferedWriter)->Unit,
    onDone: suspend CoroutineScope.()->Unit,
    onError: suspend CoroutineScope.(Exception)->Unit,
) {
    try {
        val tmpFile = storage.files.file(dir, "$fileName.save.tmp")
        val file = storage.files.file(dir, "$fileName.save")
        // use flushes and closes the writer before the rename, also when onWrite throws, in which
        // case the rename is skipped.
        OutputStreamWriter(FileOutputStream(tmpFile), Charsets.UTF_8).buffered().use { writer ->
            onWrite(writer)
        }
        // renameTo signals failure only by returning false, so it is turned into an exception.
        if (!tmpFile.renameTo(file)) throw IOException("Could not rename $tmpFile to $file")
        onDone()
    } catch(e: Exception) {
        onError(e)
    }
}
