/*
 * Two Compose widgets: a file name in the primary colour that reports itself when tapped, and a
 * collapsible section whose full-width header row flips a caller-held Boolean state.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A file name that calls [onClick] with the name when tapped. */
@Composable
fun ClickableFileName(fileName: String, onClick: (String) -> Unit) {
    Text(fileName, Modifier.clickable { onClick(fileName) }, color = MaterialTheme.colors.primary)
}

/** A titled section whose header toggles [expanded]; the content shows only while it is expanded. */
@Composable
fun CollapsibleSection(text: String, expanded: MutableState<Boolean>, content: @Composable ColumnScope.() -> Unit) {
    Column {
        // The caller owns expanded, so code elsewhere can open or close the section too, and the
        // header follows.
        Row(
            Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the width the arrow leaves, which keeps the arrow at the
            // right end.
            Text(text, Modifier.weight(1f), color = MaterialTheme.colors.onSurface)
            // The arrow points up while the section is open and down while it is closed; with no
            // description, the icon is treated as decoration.
            Icon(if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        if (expanded.value) {
            content()
        }
    }
}
