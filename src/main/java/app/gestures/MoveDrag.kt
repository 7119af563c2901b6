package app.gestures

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/** Hands each step of a drag on this element to [onDrag] as the distance moved since the last step. */
fun Modifier.onMoveDrag(onDrag: (Offset) -> Unit): Modifier =
    pointerInput(onDrag) {
        detectDragGestures { change, dragAmount ->
            change.consume()
            onDrag(dragAmount)
        }
    }
