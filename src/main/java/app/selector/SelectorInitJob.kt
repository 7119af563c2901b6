package app.selector

import animation.ResetAction
import app.dispatch.SelectorDispatcher
import compose.runtime.internal.ReadableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SelectorInitJob(
    scope: Scope,
    transitionState: ReadableState<Any?>
) {
    // The press handler and the reset action watch the same transition state.
    val press = PressSuspendLambda(transitionState, null)
    // Kind 10, unlike the kind 9 reset that ResetSelectorJob dispatches.
    SelectorDispatcher.dispatch(
        scope = scope,
        press = press,
        action = ResetAction(
            transitionState = transitionState,
            kind = 10
        )
    )
}

/** The job in the form its Java callers build and launch it (the continuation slot is unused). */
class SelectorInitJob(
    private val scope: Scope,
    private val transitionState: ReadableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) = SelectorInitJob(scope, transitionState)
}
