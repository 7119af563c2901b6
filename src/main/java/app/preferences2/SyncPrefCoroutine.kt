/*
 * Runs SyncPendingPrefs as one DataStore edit and logs any Exception instead of rethrowing it.
 */
package app.preferences2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.bitmap.ErrorMessage
import app.cache2.AppLogger

suspend fun syncPref(query: PrefManager) {
    try {
        @Suppress("UNCHECKED_CAST")
        (query.dataStore as DataStore<Preferences>).edit(SyncPendingPrefs(query, null) as suspend (MutablePreferences) -> Unit)
    } catch (e: Exception) {
        // CancellationException is an Exception, so a cancelled edit also ends here with this log.
        AppLogger.errorLazy(
            "SyncedPrefManager",
            ErrorMessage(e, 11)
        )
    }
}
