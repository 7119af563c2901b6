package app.selector

import app.colorpicker.ChartUtils
import app.cymevia.ui.DragSettleAction
import compose.runtime.internal.ReadableState

suspend fun DragSettleJob(
    scope: Scope,
    key: Float,
    target: ReadableState<Any?>
) {
    // Settles the drag through the panel; the first action does nothing.
    ChartUtils.drawBookmarksPanel(
        scope, NoOpUnitAction, DragSettleAction(
            scope = scope,
            key = key,
            resultsState = target
        )
    )
}
