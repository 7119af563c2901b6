/*
 * Detects a drag on a pointer-input scope. After the first down it follows one pointer until its
 * movement passes the touch slop, then reports the start position and the movement beyond the slop
 * and follows the drag. Movement under the slop waits for the final pass so other handlers can
 * claim it, and a consumed pointer cancels the gesture.
 */
package app.dispatch

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs
import kotlin.math.sign

class ScrollFlingCoroutine(
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
    private val onScrollUpdate: (Offset) -> Unit,
    private val onAnchorFound: (PointerInputChange, Offset) -> Unit
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val initialAnchor = awaitFirstDown(requireUnconsumed = false)
        // Holds the movement past the touch slop, passed to onAnchorFound together with the
        // starting change.
        var mapperAnchorId = Offset.Zero
        var currentAnchor: PointerInputChange?
        do {
            currentAnchor = null
            val id = initialAnchor.id
            val scrollAxis = PaletteTools.axis
            // The gesture is cancelled when the pointer is already up
            if (PaletteTools.isPointerUp(currentEvent, id)) {
                break
            }
            // Touch slop for this pointer type; movement must reach it before a drag starts.
            val maxDistance = PaletteTools.pointerSlop(viewConfiguration, initialAnchor.type)
            var currentTargetId = id
            // Main-axis and cross-axis movement summed since the last reset; both feed the slop
            // test.
            var isTopAligned = 0f
            var remainingDelta = 0f
            // With this false, the slop test uses the full two-dimensional distance, not only the
            // main axis.
            val isCenterOrTop = false
            // Follow the pointer until it moves past the touch slop or the gesture is cancelled
            while (true) {
                val event = awaitPointerEvent()
                // If the tracked pointer is missing, or another handler has consumed it, the wait
                // ends with no anchor, which cancels the gesture.
                val anchor = event.changes.firstOrNull { it.id == currentTargetId } ?: break
                if (anchor.isConsumed) {
                    break
                }
                if (anchor.changedToUpIgnoreConsumed()) {
                    // Go on with another pressed pointer, if there is one
                    val fallbackAnchor = event.changes.firstOrNull { it.pressed } ?: break
                    currentTargetId = fallbackAnchor.id
                    continue
                }
                val currentAnchorOffset =
                    scrollAxis.mainAxis(anchor.position) - scrollAxis.mainAxis(anchor.previousPosition)
                val itemSize =
                    scrollAxis.crossAxis(anchor.position) - scrollAxis.crossAxis(anchor.previousPosition)
                isTopAligned += currentAnchorOffset
                remainingDelta += itemSize
                val remainingOffset =
                    if (isCenterOrTop) abs(isTopAligned) else scrollAxis.toOffset(isTopAligned, remainingDelta).getDistance()
                if (remainingOffset < maxDistance) {
                    // Waits for this event's final pass so other handlers can consume the change
                    // first; if one does, the gesture is cancelled.
                    awaitPointerEvent(PointerEventPass.Final)
                    if (anchor.isConsumed) {
                        break
                    }
                    continue
                }
                // Removes the slop along the movement's direction. A total of (6, 8) has length
                // 10; with slop 8 this leaves (6, 8) - (0.6, 0.8) * 8 = (1.2, 1.6).
                val offsetFromTop = if (isCenterOrTop) {
                    scrollAxis.toOffset(isTopAligned - sign(isTopAligned) * maxDistance, remainingDelta)
                } else {
                    val totalOffset = scrollAxis.toOffset(isTopAligned, remainingDelta)
                    totalOffset - (totalOffset / remainingOffset) * maxDistance
                }
                anchor.consume()
                mapperAnchorId = offsetFromTop
                if (anchor.isConsumed) {
                    currentAnchor = anchor
                    break
                }
                // Reached only when the change still reads unconsumed after consume; the sums then
                // start over.
                isTopAligned = 0f
                remainingDelta = 0f
            }
        } while (currentAnchor != null && !currentAnchor.isConsumed)
        if (currentAnchor != null) {
            onScrollUpdate(currentAnchor.position)
            onAnchorFound(currentAnchor, mapperAnchorId)
            // drag follows the pointer, reporting each change's position delta and consuming it;
            // onFailure runs when drag returns false, onSuccess otherwise.
            if (!drag(currentAnchor.id) { change ->
                    onAnchorFound(change, change.positionChange())
                    change.consume()
                }
            ) onFailure() else onSuccess()
        }
    }
}
