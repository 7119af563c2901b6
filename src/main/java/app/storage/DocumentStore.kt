package app.storage

import app.files.AppFiles
import app.media.AppStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The process's one storage. Its work runs one call at a time, in the order asked: the saves of a kind are read back
 * in the order that list gives them (each read adds to a plain list), and a delete comes after the save before it.
 */
object DocumentStore {
    @JvmField
    val store = AppStorage(AppFiles, CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1)))
}
