package androidx.compose.ui.platform

import app.preferences2.SyncedPrefValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's flow collectors merged under one shrunk name; kind picks the target. Kind 1 collects the
 * licence for the random tool (RandomEffect), which picks among the effects it allows. Kind 2 collects a
 * SyncedPrefValue's store flow: each stored value becomes the in-memory value.
 */
class y2_2(@JvmField val kind: Int, @JvmField val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as app.effects2.RandomEffect).license = value as billing.Availability
            2 -> (target as SyncedPrefValue).value = value
        }
    }
}
