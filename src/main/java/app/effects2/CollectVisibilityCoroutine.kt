package app.effects2

import androidx.compose.ui.platform.y2_2
import app.preferences2.SettingsLicenseState

internal suspend fun SettingsLicenseState.collectVisibilityCoroutine(visibilityListener: RandomEffect) {
    // Suspends while the licence flow emits; each value goes to a collector built around
    // visibilityListener.
    licenseFlow.collect(y2_2(1, visibilityListener))
}
