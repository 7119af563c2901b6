/*
 * Turns each Availability value into a Boolean test chosen by mode and forwards the result
 * downstream.
 */
package app.preferences2

import billing.Availability
import kotlinx.coroutines.flow.FlowCollector

class LicenseFlowCollector(
    val downstream: FlowCollector<Boolean>,
    val filter: SettingsLicenseState,
    val mode: Int,
) : FlowCollector<Availability> {
    override suspend fun emit(value: Availability) {
        // Mode is fixed per collector, so every value is judged by the same test.
        when (mode) {
            0 -> {
                downstream.emit(value == Availability.Dev)
            }

            1 -> {
                downstream.emit(SettingsLicenseState.isProOrHigher(value))
            }

            2 -> {
                downstream.emit(SettingsLicenseState.isLicensed(value))
            }

            3 -> {
                downstream.emit(value == Availability.Free)
            }

            else -> {
                // Any mode outside 0 to 3 uses the Test check; mode 7 emits true only for
                // Availability.Test.
                downstream.emit(value == Availability.Test)
            }
        }
    }
}
