package app.media

import app.files.AppFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.BufferedWriter

/**
 * The app's saves: each kind (bookmarks, custom effects, projects) is a folder of ".save" files.
 * Every call runs on the storage's own IO scope and reports through its callbacks.
 */
class AppStorage(val files: AppFiles, val scope: CoroutineScope) {

    /** The names of the saves of one kind. */
    fun list(dir: String): ArrayList<String> {
        val names = files.file(dir, "").listFiles()?.map { it.name }.orEmpty()
        return ArrayList(names.filter { it.endsWith(".save") }.map { it.removeSuffix(".save") }.sorted())
    }

    fun save(
        dir: String,
        name: String,
        onWrite: suspend CoroutineScope.(writer: BufferedWriter) -> Unit,
        onDone: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Exception) -> Unit,
    ) {
        scope.launch { writeSave(this@AppStorage, dir, name, onWrite, onDone, onError) }
    }

    fun load(
        dir: String,
        name: String,
        onLoaded: suspend CoroutineScope.(rawSaveFromFile: String) -> Unit,
        onDone: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Exception) -> Unit,
    ) {
        scope.launch { loadSave(dir, name, onLoaded, onDone, onError) }
    }

    fun delete(
        dir: String,
        name: String,
        onDeleted: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Exception) -> Unit,
    ) {
        scope.launch { deleteSave(this@AppStorage, dir, name, onDeleted, onError) }
    }
}
