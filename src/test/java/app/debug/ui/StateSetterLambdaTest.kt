package app.debug.ui

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class StateSetterLambdaTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aSliderChangeIsWrittenToTheSettingsStore() {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("settings.preferences_pb").also { it.delete() } }
        val key = floatPreferencesKey("ui/global_scaling")
        // Mode 1 is the float slider's setter: the number it gets is stored as a float.
        StateSetterLambda(store, key, 1).invoke(1.5)
        assertEquals(1.5f, runBlocking { store.data.first()[key] })
        scope.cancel()
    }
}
