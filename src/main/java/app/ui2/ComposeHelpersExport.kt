@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import app.delayed.IdAndString
import app.effect4.FormatSelector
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

/**
 * The export view's format choice: one radio row per (id, name) pair, the one whose id is selected
 * marked; choosing a row hands its id to onSelect (through FormatSelector's name lookup).
 */
@Composable
fun FormatSelectView(selected: String, formats: List<IdAndString>, onSelect: (String) -> Unit) {
    val select = FormatSelector(formats, onSelect)
    Column {
        formats.forEach { format ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = format.id == selected, onClick = { select(format.str) })
                Text(format.str)
            }
        }
    }
}
