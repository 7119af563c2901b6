/*
 * Dispatches a reset action of kind 10 for the transition state, together with a press handler
 * built on that same state, through the selector dispatcher.
 */
package app.selector

import animation.ResetAction
import app.dispatch.SelectorDispatcher
import compose.runtime.internal.ReadableState

suspend fun SelectorInitJob(
    scope: Scope,
    transitionState: ReadableState<Any?>
) {
    val press = PressSuspendLambda(transitionState, null)
    SelectorDispatcher.dispatch(
        scope = scope,
        press = press,
        action = ResetAction(
            transitionState = transitionState,
            kind = 10
        )
    )
}

