package app.actions

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.lifecycle.viewModelScope
import app.effects2.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bus.Alert as SnackbarRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

/**
 * The coroutine block that the lab screen's side effect launches (MultiTask kind 7): it shows [request] on the
 * scaffold's snackbar host, as [performAction] does, and runs its action when the user taps it (MessageBusCoroutine,
 * the compiled form of performAction's launched block).
 */
class PerformActionCoroutine(
    private val scaffoldState: y.u2_2,
    private val request: SnackbarRequest,
    private val store: EditorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = suspend {
        if (scaffoldState.b.showSnackbar(request.message, request.actionLabel, SnackbarDuration.Short) == SnackbarResult.ActionPerformed) {
            @Suppress("UNCHECKED_CAST")
            store.viewModelScope.launch(Dispatchers.Default, block = MessageBusCoroutine(request, null) as suspend CoroutineScope.() -> Unit)
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
