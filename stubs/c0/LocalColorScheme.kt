// Stand-in (stubs/): the theme's colour-scheme local as the Kotlin composables read it (LocalColorScheme.current), a real
// CompositionLocal whose default is the app's dark scheme (material.ColorScheme.DARK, the stand-in theme's colours).
package c0

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The two colours that the pickers read: the default item background and the accent of a matched group. */
class PickerColorScheme(val defaultColor: Color, val accentColor: Color)

val LocalColorScheme = staticCompositionLocalOf {
    PickerColorScheme(Color(material.ColorScheme.DARK.background.toULong()), Color(material.ColorScheme.DARK.primary.toULong()))
}
