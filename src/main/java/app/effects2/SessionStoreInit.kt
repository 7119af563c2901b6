package app.effects2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences2.PrefKeys
import app.preferences2.SessionStore

/**
 * Starts a usage session: counts it in the stored session count (which the session counters then
 * read back from the store), then marks the store initialized.
 */
suspend fun initSessionStore(store: SessionStore) {
    @Suppress("UNCHECKED_CAST")
    val countKey = PrefKeys.countKey as Preferences.Key<Int>
    @Suppress("UNCHECKED_CAST")
    (store.dataStore as DataStore<Preferences>).edit { it[countKey] = (it[countKey] ?: 0) + 1 }
    store.initialized = true
}
