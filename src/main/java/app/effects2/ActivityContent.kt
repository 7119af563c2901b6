package app.effects2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Content that the resumed activity lends the editor screen, such as its dialogs. */
class ActivityContent {
    var value: @Composable () -> Unit by mutableStateOf({})
}
