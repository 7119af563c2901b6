// Stand-in (stubs/): a tap modifier under a made-up holder name, handing on to Compose's pointerInput and detectTapGestures.
package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

object TapModifiers {
    /** The modifier with a tap detector that calls onTap (keyed on it, so a new callback restarts the detector). */
    @JvmStatic
    fun onTap(modifier: Modifier, onTap: () -> Unit): Modifier =
        modifier.pointerInput(onTap) { detectTapGestures(onTap = { onTap() }) }
}
