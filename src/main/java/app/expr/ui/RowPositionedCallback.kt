package app.expr.ui

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The onGloballyPositioned callback of PreviewBoxContent's header row: stores the row's size, packed as
 * Compose packs an IntSize (width in the high 32 bits), in parentState; the spacer after the "main" item
 * reads the width back. It is remembered with maxWidth as a key.
 */
class RowPositionedCallback(private val parentState: e0.b1_2, val maxWidth: Float) : ma.k_2 {
    override fun G(p1: Any?): Any? {
        val size = (p1 as LayoutCoordinates).size
        parentState.setValue((size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL))
        return Unit
    }
}
