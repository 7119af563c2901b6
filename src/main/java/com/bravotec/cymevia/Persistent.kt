package com.bravotec.cymevia

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.preferences2.FramePeriodSettings
import app.preferences2.PreferencesHolder
import prefs.Dials
import java.io.File

/** What the retained model keeps on the device: the dials and the engine's settings store. */
class Persistent(context: Context) {
    val dials = Dials(context)
    val dataStore: DataStore<Preferences> = settingsStore(context.applicationContext)
    val settings = PreferencesHolder(dataStore)
    val prefs: FramePeriodSettings = settings.licensePrefs

    companion object {
        private var store: DataStore<Preferences>? = null

        /** One store per process: DataStore allows a single active instance per file. */
        @Synchronized
        fun settingsStore(context: Context): DataStore<Preferences> =
            store ?: PreferenceDataStoreFactory.create(
                produceFile = { File(context.filesDir, "datastore/settings.preferences_pb") }
            ).also { store = it }
    }
}
