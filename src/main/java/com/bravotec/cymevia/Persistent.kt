package com.bravotec.cymevia

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.actions.AppScreensKt
import app.preferences2.FramePeriodSettings
import app.preferences2.PreferencesHolder
import prefs.Dials

/** What the retained model keeps on the device: the dials and the engine's settings store. */
class Persistent(context: Context) {
    val dials = Dials(context)
    /**
     * The app's one "settings" store (AppScreensKt's, which the settings screen writes): DataStore allows a single
     * active instance per file.
     */
    @Suppress("UNCHECKED_CAST")
    val dataStore: DataStore<Preferences> = AppScreensKt.getSettingsDataStore2(context) as DataStore<Preferences>
    val settings = PreferencesHolder(dataStore)
    val prefs: FramePeriodSettings = settings.licensePrefs
}
