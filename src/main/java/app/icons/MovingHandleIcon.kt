package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedMovingHandleIcon: ImageVector? = null

/** The move handle's icon while a move is under way: a plain filled diamond, built once. */
fun movingHandleIcon(): ImageVector =
    cachedMovingHandleIcon ?: ImageVector.Builder("Filled.MovingHandle", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 2f)
            lineTo(22f, 12f)
            lineTo(12f, 22f)
            lineTo(2f, 12f)
            close()
        }
        .build()
        .also { cachedMovingHandleIcon = it }
