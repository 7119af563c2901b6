package app.preferences2

import androidx.datastore.preferences.core.edit
import app.bitmap.ErrorMessage
import app.cache2.AppLogger

suspend fun syncPref(query: PrefManager) {
    // Exceptions are logged and not rethrown to the launching scope.
    try {
        query.dataStore.edit(SyncPendingPrefs(query))
    } catch (e: Exception) {
        AppLogger.errorLazy(
            "SyncedPrefManager",
            ErrorMessage(e, 11)
        )
    }
}
