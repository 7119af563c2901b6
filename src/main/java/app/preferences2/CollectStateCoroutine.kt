package app.preferences2

import app.cache2.AppLogger

suspend fun collectState(query: SyncedPrefValue) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    query.flow.collect { value ->
        // A value read from the store is the stored one, so the preference is in sync with it.
        query.value = value
        query.synced = true
        AppLogger.debugLazy("SyncedPrefValue", PrefSyncMessage(query, 0))
    }
}
