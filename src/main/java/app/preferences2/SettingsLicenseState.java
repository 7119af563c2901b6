/*
 * Holds the current license and license modalities as state flows, starting at Free and at
 * modalities with no expiry. Three PrefFlowMapper flows derive from the license flow, using modes
 * 0, 1 and 4. Static checks classify a license, and meetsRequirement compares a requirement
 * against the current license value through PrefKeys.meetsLicense.
 */
package app.preferences2;

import app.imagefx.ui.UiUtilsKt;
import intrinsics.Intrinsics;
import kotlinx.coroutines.flow.e1_2;
import billing.Availability;
import parsing.ExpressionParser;
import androidx.datastore.core.DataStore;

public final class SettingsLicenseState {
    public final e1_2 licenseFlow;
    public final PrefFlowMapper devFlow;
    public final PrefFlowMapper licensedFlow;
    public final e1_2 modalitiesFlow;
    public final PrefFlowMapper proOrHigherFlow;

    public SettingsLicenseState(DataStore dataStore) {
        // The store is only checked for null and is not kept.
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.licenseFlow = ExpressionParser.stateFlowOf(Availability.Free);
        e1_2 modalities = ExpressionParser.stateFlowOf(new LicenseModalities(ExpiryMode.None));
        this.modalitiesFlow = modalities;
        // All three mappers share licenseFlow and this object, so any change to the license
        // reaches each of them.
        this.devFlow = new PrefFlowMapper(this.licenseFlow, this, 0);
        this.licensedFlow = new PrefFlowMapper(this.licenseFlow, this, 1);
        this.proOrHigherFlow = new PrefFlowMapper(this.licenseFlow, this, 4);
    }

    public static boolean isDev(SettingsLicenseState settingsLicenseState) {
        // Reads the value at the moment of the call; with the starting Free license this returns
        // false.
        Availability value = (Availability) settingsLicenseState.licenseFlow.getValue();
        Intrinsics.checkNotNullParameter(value, "license");
        return value == Availability.Dev;
    }

    public static boolean isLicensed(Availability license) {
        Intrinsics.checkNotNullParameter(license, "license");
        // Accepts Dev, Pro, Plus, Alpha and Any; Free, for example, is not licensed.
        return UiUtilsKt.listOf(new Availability[]{Availability.Dev, Availability.Pro, Availability.Plus, Availability.Alpha, Availability.Any}).contains(license);
    }

    public static boolean isProOrHigher(Availability license) {
        Intrinsics.checkNotNullParameter(license, "license");
        // Like isLicensed but without Plus, so a Plus license is licensed yet not pro or higher.
        return UiUtilsKt.listOf(new Availability[]{Availability.Dev, Availability.Pro, Availability.Alpha, Availability.Any}).contains(license);
    }

    public final boolean meetsRequirement(Availability requirement) {
        Intrinsics.checkNotNullParameter(requirement, "requirement");
        // Uses the current license, so with the starting Free license only requirements whose
        // ordinal is neither 2 nor 3 pass.
        return PrefKeys.meetsLicense(requirement, (Availability) this.licenseFlow.getValue());
    }
}
