@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The panel pieces that the export panel of ComposeHelpersKt lays out between its sections.

/** A thin line between two sections of a panel. */
@Composable
fun showSeparator() {
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f))
}

/** The panel's closing row: Cancel (when [showCancel]) and the confirm button labelled [confirmLabel], enabled by [enabled]. */
@Composable
fun showButtonRow(confirmLabel: String, onConfirm: () -> Unit, onCancel: () -> Unit, enabled: Boolean, showCancel: Boolean) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        if (showCancel) {
            TextButton(onClick = onCancel) {
                Text("Cancel")
            }
        }
        Button(onClick = onConfirm, enabled = enabled) {
            Text(confirmLabel)
        }
    }
}

/** An overlay's own draw, as its restart holder runs it again (app.ui.ScreenContent, variant 21). */
fun drawOverlay(drawer: overlay.OverlayDrawer, worldToScreen: linalg.Mat3, targetWorldBounds: plot.geometry.Bounds2D, composer: e0.i_2, changed: Int) =
    drawer.draw(worldToScreen, targetWorldBounds, composer, changed)
