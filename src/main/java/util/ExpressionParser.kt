package util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking

/** The editor's one-off preference writes (the usage store): the changelog version the user has last seen. */
object ExpressionParser {
    /** The version id of the changelog entry last shown ("set lastSeenVersion to ..."). */
    @JvmField
    val KEY_DATA_TYPE_VERSION: Preferences.Key<String> = stringPreferencesKey("usage/last_seen_version")

    /** Stores value under key, waiting until the store has written it. */
    @JvmStatic
    fun <T> writePreference(dataStore: DataStore<*>, key: Preferences.Key<T>, value: T) {
        @Suppress("UNCHECKED_CAST")
        runBlocking { (dataStore as DataStore<Preferences>).edit { it[key] = value } }
    }

    /** The file name with the extension (such as ".png") added, unless it already ends with it (case ignored). */
    @JvmStatic
    fun appendExtension(name: String, extension: String): String =
        if (name.endsWith(extension, ignoreCase = true)) name else name + extension
}
