@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import kotlin.math.roundToInt

/**
 * The export view's resolution choice: the label shows the chosen resolution, and the slider steps
 * through the offered ones in list order, handing the one it lands on to onChange.
 */
@Composable
fun ResolutionSlider(resolution: Int, resolutions: List<Int>, label: @Composable (Int) -> Unit, onChange: (Int) -> Unit) {
    Column {
        label(resolution)
        // A single offer leaves nothing to slide between.
        if (resolutions.size > 1) {
            Slider(
                value = resolutions.indexOf(resolution).coerceAtLeast(0).toFloat(),
                onValueChange = { onChange(resolutions[it.roundToInt()]) },
                valueRange = 0f..(resolutions.size - 1).toFloat(),
                steps = resolutions.size - 2,
            )
        }
    }
}
