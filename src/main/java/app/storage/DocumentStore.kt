package app.storage

import app.files.AppFiles
import app.media.AppStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The process's one storage. */
object DocumentStore {
    @JvmField
    val store = AppStorage(AppFiles, CoroutineScope(SupervisorJob() + Dispatchers.IO))
}
