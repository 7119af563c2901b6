package app.actions

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.lifecycle.viewModelScope
import app.effects2.EditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bus.Alert as SnackbarRequest

/**
 * Suspends until the snackbar is dismissed or its action is tapped.
 */
suspend fun performAction(scaffoldState: ScaffoldState, request: SnackbarRequest, store: EditorViewModel) {
    val performAction = scaffoldState.snackbarHostState.showSnackbar(
        request.message,
        request.actionLabel,
        SnackbarDuration.Short
    )
    // Only a tap on the action label triggers it; a dismissal or timeout does nothing.
    if (performAction == SnackbarResult.ActionPerformed) {
        // Runs on the Default dispatcher without being awaited.
        store.viewModelScope.launch(Dispatchers.Default) {
            request.onAction()
        }
    }
}
