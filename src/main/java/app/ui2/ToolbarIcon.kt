package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The tools icon of the model toolbar (ModelToolbar), at the icon size of the interaction settings. */
@Composable
fun ToolbarIcon(size: Dp) {
    Icon(Icons.Filled.Build, contentDescription = "Tools", modifier = Modifier.size(size))
}
