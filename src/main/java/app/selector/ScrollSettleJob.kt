package app.selector

import app.colorpicker.ChartUtils
import app.cymevia.ui.MediaScreenHandler
import compose.runtime.internal.Flag
import compose.runtime.internal.ReadableState

suspend fun ScrollSettleJob(
    scope: Scope,
    currentOffsetState: ReadableState<Any?>,
    selectingState: ReadableState<Any?>,
    loadingState: Flag<Any?>
) {
    // Offset and selecting are passed read-only; loading is a writable flag the handler can set.
    ChartUtils.drawBookmarksPanel(
        scope, null, MediaScreenHandler(
            currentOffsetState, selectingState, loadingState
        )
    )
}
