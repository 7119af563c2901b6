/*
 * Exposes export settings as plain getters over values that are kept up to date from flows. Five
 * settings are bound to DataStore keys through PrefKeys.bindPreference, each with a default, and
 * the export duration is read from the fourth license flag instead. Each flow is wrapped in a
 * FlowPreference, which collects it in the background. Each getter reads a FlowPreference by its
 * entry in PROPERTIES and unboxes the result.
 */
package app.preferences2;

import androidx.datastore.core.DataStore;
import animation.AnimationHelpers;
import kotlin.reflect.KProperty;
import ui.LicenseFlag;

public final class ExportPreferences {
    /**
     * Six property references, whose order fixes the index each getter uses: 0 video resolution, 1
     * save resolution, 2 image format, 3 image quality, 4 video format, 5 export duration.
     */
    public static final KProperty[] PROPERTIES = {AnimationHelpers.createFunctionProxy(ExportPreferences.class, "currentVideoResolution", "getCurrentVideoResolution()I", 0), AnimationHelpers.createFunctionProxy(ExportPreferences.class, "currentSaveResolution", "getCurrentSaveResolution()I", 0), AnimationHelpers.createFunctionProxy(ExportPreferences.class, "preferredImageFormat", "getPreferredImageFormat()Ljava/lang/String;", 0), AnimationHelpers.createFunctionProxy(ExportPreferences.class, "preferredImageQuality", "getPreferredImageQuality()F", 0), AnimationHelpers.createFunctionProxy(ExportPreferences.class, "preferredVideoFormat", "getPreferredVideoFormat()Ljava/lang/String;", 0), AnimationHelpers.createFunctionProxy(ExportPreferences.class, "videoExportDurationMsState", "getVideoExportDurationMsState()I", 0)};
    /**
     * Flags built over the license flow of the settings object passed in, with the numbers 16 to
     * 19.
     */
    public final LicenseFlag exportPrefState1;
    public final LicenseFlag exportPrefState2;
    public final LicenseFlag exportPrefState3;
    public final LicenseFlag exportPrefState4;

    public final FlowPreference imageFormatState;
    public final FlowPreference videoFormatState;
    public final FlowPreference imageQualityState;
    public final FlowPreference videoExportDurationMsState;
    public final FlowPreference videoResolutionState;


    public final DataStore dataStore;
    /**
     * Kept as a field as well as being wrapped by imageFormatState.
     */
    public final MappedFlow imageFormatFlow;

    public final FlowPreference saveResolutionState;

    public ExportPreferences(SettingsLicenseState settingsLicenseState, DataStore dataStore) {
        n6.b_2.B(dataStore, "dataStore");
        this.dataStore = dataStore;
        // The same default is given to the DataStore binding and to the FlowPreference, so the
        // getter shows 1000000 whether or not a stored value has arrived yet.
        MappedFlow bindPreference = PrefKeys.bindPreference(dataStore, PrefKeys.preferredVideoResolution, 1000000);
        this.videoResolutionState = new FlowPreference(bindPreference, 1000000);
        MappedFlow bindPreference2 = PrefKeys.bindPreference(dataStore, PrefKeys.preferredResolution, 8000000);
        this.saveResolutionState = new FlowPreference(bindPreference2, 8000000);
        // Image format defaults to "JPEG" both in the binding and in the FlowPreference below.
        this.imageFormatFlow = PrefKeys.bindPreference(dataStore, PrefKeys.imageFormat, "JPEG");
        FlowPreference flowPreference = new FlowPreference(this.imageFormatFlow, "JPEG");
        this.imageFormatState = flowPreference;
        // The default is boxed to a Float so that it matches the float getter's unboxing through
        // Number.
        MappedFlow bindPreference3 = PrefKeys.bindPreference(dataStore, PrefKeys.preferredQuality, Float.valueOf(95.0f));
        this.imageQualityState = new FlowPreference(bindPreference3, 95.0f);
        MappedFlow bindPreference4 = PrefKeys.bindPreference(dataStore, PrefKeys.videoFormat, "MP4");
        this.videoFormatState = new FlowPreference(bindPreference4, "MP4");
        // settingsLicenseState must be non-null here, because its licenseFlow is read for each
        // flag.
        this.exportPrefState1 = new LicenseFlag(settingsLicenseState.licenseFlow, 16);
        this.exportPrefState2 = new LicenseFlag(settingsLicenseState.licenseFlow, 17);
        this.exportPrefState3 = new LicenseFlag(settingsLicenseState.licenseFlow, 18);
        this.exportPrefState4 = new LicenseFlag(settingsLicenseState.licenseFlow, 19);
        // Export duration comes from the fourth license flag's flow, not from DataStore, and reads
        // 10000 until that flow yields a non-null value.
        this.videoExportDurationMsState = new FlowPreference(this.exportPrefState4, 10000);
    }

    public final int getCurrentVideoResolution2() {
        KProperty p = PROPERTIES[0];
        // FlowPreference.getValue returns the default while its latest state is unset or null. The
        // result is cast to Number, so a non-numeric stored value would throw ClassCastException.
        return ((Number) videoResolutionState.getValue(p)).intValue();
    }

    public final int getCurrentVideoResolution() {
        // Delegates to the method above, which does the lookup.
        return getCurrentVideoResolution2();
    }

    public final int getCurrentSaveResolution() {
        return ((Number) saveResolutionState.getValue(PROPERTIES[1])).intValue();
    }

    public final String getPreferredImageFormat() {
        return (String) imageFormatState.getValue(PROPERTIES[2]);
    }

    public final float getPreferredImageQuality() {
        // Unboxed through Number, so both the Float default and a stored float give a float
        // result.
        return ((Number) imageQualityState.getValue(PROPERTIES[3])).floatValue();
    }

    public final String getPreferredVideoFormat() {
        return (String) videoFormatState.getValue(PROPERTIES[4]);
    }

    public final int getVideoExportDurationMsState() {
        // Index 5 matches the duration entry in PROPERTIES.
        return ((Number) videoExportDurationMsState.getValue(PROPERTIES[5])).intValue();
    }
}
