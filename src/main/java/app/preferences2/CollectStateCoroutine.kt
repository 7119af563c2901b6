/*
 * Collects query.flow into a y2_2 collector, suspending until that flow completes.
 */
package app.preferences2

import androidx.compose.ui.platform.y2_2

suspend fun collectState(query: SyncedPrefValue) {
    query.flow.collect(y2_2(2, query))
}
