/*
 * Dispatches a reset action of kind 9 for the results state through the selector dispatcher on the
 * given scope.
 */
package app.selector

import animation.ResetAction
import app.dispatch.SelectorDispatcher
import compose.runtime.internal.ReadableState

suspend fun ResetSelectorJob(
    scope: Scope,
    resultsState: ReadableState<Any?>
) {
    SelectorDispatcher.dispatch(
        scope,
        action = ResetAction(
            transitionState = resultsState,
            kind = 9
        )
    )
}
