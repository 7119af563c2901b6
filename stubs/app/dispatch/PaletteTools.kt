// Stand-in (stubs/) for Compose foundation's drag-gesture helpers, which the library keeps internal, under a
// made-up holder name: the two-way direction config (main axis y, cross axis x), isPointerUp and pointerSlop.
package app.dispatch

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ViewConfiguration

object PaletteTools {
    /** BidirectionalPointerDirectionConfig: a drag in any direction, measured by its distance. */
    val axis = Axis()

    class Axis {
        fun mainAxis(offset: Offset): Float = offset.y
        fun crossAxis(offset: Offset): Float = offset.x
        fun toOffset(mainChange: Float, crossChange: Float): Offset = Offset(crossChange, mainChange)
    }

    /** Whether the pointer is missing from the event or no longer pressed. */
    fun isPointerUp(event: PointerEvent, pointerId: PointerId): Boolean =
        event.changes.firstOrNull { it.id == pointerId }?.pressed != true

    /** The touch slop; a mouse moves a drag after 0.125 dp where a touch needs 18 dp. */
    fun pointerSlop(viewConfiguration: ViewConfiguration, pointerType: PointerType): Float =
        if (pointerType == PointerType.Mouse) viewConfiguration.touchSlop * (0.125f / 18f) else viewConfiguration.touchSlop
}
