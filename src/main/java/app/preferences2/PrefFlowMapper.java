/*
 * A Flow that passes its upstream license flow through a LicenseFlowCollector built with the
 * shared SettingsLicenseState. The mode passed in selects the collector's variant.
 */
package app.preferences2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.e1_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PrefFlowMapper implements Flow {
    /**
     * SettingsLicenseState passes 0, 1 or 4 here.
     */
    public final int mode;
    public final Flow upstream;
    public final SettingsLicenseState licenseState;

    public PrefFlowMapper(e1_2 upstream, SettingsLicenseState settingsLicenseState, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.licenseState = settingsLicenseState;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int mode = this.mode;
        Flow upstream = this.upstream;
        SettingsLicenseState settingsLicenseState = this.licenseState;
        // Mode 0 and mode 1 pass their own number to the collector, and every other mode passes 4,
        // so the mode 4 flow reaches the default branch.
        switch (mode) {
            case 0: {
                Object result = upstream.collect(new LicenseFlowCollector(collector, settingsLicenseState, 0), continuation);
                // Forwards the suspension marker when upstream suspends; otherwise collection has
                // finished and Unit is returned.
                return result == suspended ? result : unit;
            }
            case 1: {
                Object result = upstream.collect(new LicenseFlowCollector(collector, settingsLicenseState, 1), continuation);
                return result == suspended ? result : unit;
            }
            default: {
                Object result = upstream.collect(new LicenseFlowCollector(collector, settingsLicenseState, 4), continuation);
                return result == suspended ? result : unit;
            }
        }
    }
}
