package locals

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import app.preferences2.SettingsLicenseState

/** The app's CompositionLocals for the licence state and the navigator; a screen that reads one must have it provided. */
object AppLocals {
    val accessLocal = staticCompositionLocalOf<SettingsLicenseState> { error("AccessChecker not provided") }

    val navigatorLocal = staticCompositionLocalOf<NavController> { error("Navigator not provided") }
}
