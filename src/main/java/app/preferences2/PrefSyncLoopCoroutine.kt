/*
 * Launches a preference sync on the manager's scope every timeoutMillis while running stays true,
 * then logs a final status.
 */
package app.preferences2

import app.cache2.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun syncPrefLoop(query: PrefManager) {
    if (query.running) {
        delay(query.timeoutMillis)
        while (true) {
            if (query.running) {
                // launch returns at once, so a slow sync can still be running when the next tick
                // starts another.
                query.scope.launch { syncPref(query) }
                AppLogger.debugLazy(
                    "SyncedPrefManager",
                    ManagerStatusMessage(query, 2)
                )
            }
            // Rechecked after launching so a stop ends the loop before another wait.
            if (!query.running) {
                break
            }
            delay(query.timeoutMillis)
        }
    }
    AppLogger.debugLazy(
        "SyncedPrefManager",
        ManagerStatusMessage(query, 3)
    )
}
