package app.selector

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.cache2.AppLogger

/**
 * Measures every child with a copy of the incoming constraints, stacks their heights and shortens
 * the total by the current drag offset. Placing stacks the children top to bottom and records, in
 * [placeables], the bottom edge of each level, which the drawer's level offsets are read from.
 * (Kotlin, so that it is the real MeasurePolicy that the drawer's Layout takes.)
 */
class BottomDrawerMeasurePolicy(
    val placeables: MutableState<List<Float>>,
    val offsetY: MutableState<Float>,
    val dragging: MutableState<Boolean>,
    val dragOffsetState: State<Float>,
    val lastDragOffsetY: MutableState<Float>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val levels = ArrayList<Float>()
        val placeablesReal = ArrayList<androidx.compose.ui.layout.Placeable>(measurables.size)
        // Sum of all child heights. With children 120 and 80 high and an offset of 50, the
        // reported height is 150.
        var totalHeight = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(constraints.copy(minHeight = 0))
            totalHeight += placeable.height
            placeablesReal.add(placeable)
        }
        AppLogger.debug("BottomDrawer", "measured " + placeablesReal.size + " placeables")
        // While a drag is in progress the live offsetY is used; otherwise the value animated after
        // release is used.
        val finalOffset = if (dragging.value) offsetY.value else dragOffsetState.value
        AppLogger.debug(
            "BottomDrawer",
            "final offset=" + finalOffset + " with lastDragOffsetY=" + lastDragOffsetY.value + " offsetY=" + offsetY.value +
                " offsetDragRelease=" + dragOffsetState.value,
        )
        // Width is always the maximum allowed, whatever the children measured. The int cast
        // truncates toward zero, so an offset of 30.7 removes 30 px. A negative offset makes the
        // layout taller than its children.
        return layout(constraints.maxWidth, totalHeight - finalOffset.toInt()) {
            var y = 0
            for (placeable in placeablesReal) {
                placeable.placeRelative(0, y)
                y += placeable.height
                levels.add(y.toFloat())
            }
            placeables.value = levels
        }
    }
}
