/*
 * Reads the text of dir/fileName.save, passes it to onLoaded and then calls onDone; a missing
 * file, or any exception including one thrown by onLoaded or onDone, goes to onError instead.
 */
package app.media

import app.cache2.AppLogger
import app.files.AppFiles
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadSave(
    dir: String,
    fileName: String,
    onLoaded: suspend CoroutineScope.(rawSaveFromFile: String)->Unit,
    onDone: suspend CoroutineScope.()->Unit,
    onError: suspend CoroutineScope.(Exception)->Unit,
) {
    try {
        val file = AppFiles.file(dir, "$fileName.save")
        AppLogger.debugLazy("Model") { "Model: Loading from $file" }
        // A missing file yields null here rather than an exception.
        val rawSaveFromFile = if (file.exists()) file.readText() else null
        if(rawSaveFromFile == null) {
            onError(Exception("Could not find persistence file $file"))
        }else {
            onLoaded(rawSaveFromFile)
            onDone()
        }
    } catch (e: Exception) {
        onError(e)
    }
}
