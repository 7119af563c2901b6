package locals

import androidx.navigation.NavController
import app.actions.AppScreensKt
import app.preferences2.SettingsLicenseState
import e0.q0_2

/** The app's CompositionLocals for the licence state and the navigator: the ones that the main content provides. */
@Suppress("UNCHECKED_CAST")
object AppLocals {
    val accessLocal = AppScreensKt.themeLocal as q0_2<SettingsLicenseState>

    val navigatorLocal = AppScreensKt.fontLocal as q0_2<NavController>
}
