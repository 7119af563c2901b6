package app.media

import app.cache2.AppLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a save file, then calls [onDeleted], or [onError].
 */
internal suspend fun CoroutineScope.deleteSave(
    storage: AppStorage,
    dir: String,
    fileName: String,
    onDeleted:suspend CoroutineScope.()->Unit,
    onError:suspend CoroutineScope.(Exception)->Unit,
) {
    try {
        val file = storage.files.file(dir, "$fileName.save")
        // When delete returns false, a debug line is logged and onError runs.
        if(file.delete()){
            onDeleted()
        }else {
            AppLogger.debugLazy("PersistenceManager") { "Persistence: Failed to remove the file: $file" }
            onError(Exception("Failed to remove the file: $file"))
        }
    } catch (err: Exception) {
        onError(err)
    }
}
