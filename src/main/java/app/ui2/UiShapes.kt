package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shapes of the editor's panels: the rounded background behind the export and view-model panels' columns. */
object UiShapes {
    val background: Shape = RoundedCornerShape(8.dp)
}
