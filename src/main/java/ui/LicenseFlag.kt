package ui

import app.cymevia.ui.SubscriptionFilterCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A setting that follows the licence tier: each tier from [licenseFlow] is mapped through
 * SubscriptionFilterCollector's case [caseIndex] (16 save resolutions, 17 image formats, 18 video
 * resolutions, 19 video export duration in ms).
 */
class LicenseFlag(private val licenseFlow: Flow<*>, private val caseIndex: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (licenseFlow as Flow<Any?>).collect(SubscriptionFilterCollector(collector, caseIndex))
    }
}
