/*
 * A labelled Compose dropdown: a text button shows the current selection, and tapping it opens a
 * menu of the options in list order. Picking an option reports that option's position in the list,
 * not its text.
 */
package app.connection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

object ToolSets {
    /** A labelled choice: shows [selection]; a tap opens [options], and picking one hands its index to [onSelect]. */
    @Composable
    fun picker(label: String, selection: String, options: List<String>, onSelect: (Int) -> Unit) {
        // The open flag is remembered per picker in this composition, so each picker opens and
        // closes on its own; it starts closed.
        var expanded by remember { mutableStateOf(false) }
        Column {
            Text(label)
            Box {
                TextButton(onClick = { expanded = true }) { Text(selection) }
                // Dismissing the menu without a choice only clears the flag, so onSelect is not
                // called.
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // The menu closes before onSelect runs; picking "B" from ["A", "B"] passes 1.
                    options.forEachIndexed { index, option ->
                        DropdownMenuItem(text = { Text(option) }, onClick = {
                            expanded = false
                            onSelect(index)
                        })
                    }
                }
            }
        }
    }
}
