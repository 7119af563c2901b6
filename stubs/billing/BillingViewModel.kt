// Stand-in for the in-app billing service (the store's billing client behind the app's
// subscription manager); it sells nothing. It answers unpaid: the licence stays Free until a
// test's own call to grant() sets it.
package billing

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BillingViewModel(
    val application: Application,
    val productIds: List<String>,
    val dials: Any?
) {
    private val licence = MutableStateFlow(Availability.Free)

    /** The tier that the store reports as bought; Free while nothing is paid. */
    val availability: StateFlow<Availability> = licence

    /** Only for tests: records a purchase of [tier]. */
    fun grant(tier: Availability) {
        licence.value = tier
    }
}
