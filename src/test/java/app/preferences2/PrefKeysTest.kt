package app.preferences2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class PrefKeysTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun boundPreferenceGivesTheDefaultUntilTheKeyIsStored() = runBlocking {
        val store = PreferenceDataStoreFactory.create(produceFile = { File(folder.root, "settings.preferences_pb") })
        @Suppress("UNCHECKED_CAST")
        val format = PrefKeys.bindPreference(store, PrefKeys.imageFormat, "JPEG") as Flow<Any?>
        assertEquals("JPEG", format.first())
        @Suppress("UNCHECKED_CAST")
        store.edit { it[PrefKeys.imageFormat as Preferences.Key<String>] = "PNG" }
        assertEquals("PNG", format.first())
    }
}
