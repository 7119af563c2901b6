package app.selector

import androidx.compose.ui.geometry.Offset

/** The tap handler of a press-tracking detector: a completed tap changes nothing beyond what the press handler did. */
object TapHandler : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
    }
}
