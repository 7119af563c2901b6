/*
 * Seeds a Preferences DataStore with a count of 4 and builds a SessionStore on it. The test waits
 * for the session's counters to load that 4, then changes the count locally to 5. It checks that
 * the local change marks the counters' store as unsynced, and that syncPref writes the 5 back to
 * the file.
 */
package app.preferences2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SyncedPrefValueTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun sessionCountIsLoadedFromTheStoreAndALocalChangeIsWrittenBack() = runBlocking {
        val store = PreferenceDataStoreFactory.create(produceFile = { File(folder.root, "usage.preferences_pb") })
        @Suppress("UNCHECKED_CAST")
        val countKey = PrefKeys.countKey as Preferences.Key<Int>
        // The count is written before the SessionStore exists, so the session's first read finds
        // 4.
        store.edit { it[countKey] = 4 }
        val scope = kotlinx.coroutines.internal.c_2(Dispatchers.Default)
        val session = SessionStore(store, scope)
        val counters = session.sessionManager.counters

        // Loading runs on the scope's threads, so the test polls every 10 ms; withTimeout fails it
        // after 5 s.
        withTimeout(5000) { while (counters.getCount2() != 4) delay(10) }
        counters.countStore.setValue(5, SessionCounters.delegatedProperties[0])
        assertFalse(counters.countStore.synced)

        // The sync is started through the timestamp store, yet it leaves the counters' store
        // synced and the file holding 5.
        syncPref(session.timestampStore)
        assertTrue(counters.countStore.synced)
        assertEquals(5, store.data.first()[countKey])
        // Cancelling the scope stops its collectors so that they do not outlive the test.
        scope.cancel()
    }
}
