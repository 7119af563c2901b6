package app.effects2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Launched by ModelActions (confirm and cancel of an edit, while logging) on the model's scope. */
internal class DelayedRefresh(
    private val controller: EditorViewModel2,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for at least 1 ms before checking, letting other waiting coroutines run first.
        delay(1)
        controller.checkModelCoherence()
    }

}
