/*
 * Builds every settings group over one shared DataStore and keeps them together.
 */
package app.preferences2;

import androidx.datastore.core.DataStore;

public final class PreferencesHolder {

    public final ExportPreferences exportPrefs;


    public final SettingsLicenseState resolutionPrefs;
    public final FramePeriodSettings licensePrefs;
    public final InteractionSettings appPrefs;
    public final DevLogSettings sessionPrefs;

    public PreferencesHolder(DataStore dataStore) {
        n6.b_2.B(dataStore, "dataStore");
        // Built before exportPrefs, because ExportPreferences reads this object's licenseFlow in
        // its constructor.
        this.resolutionPrefs = new SettingsLicenseState(dataStore);
        this.licensePrefs = new FramePeriodSettings(dataStore);
        this.appPrefs = new InteractionSettings(dataStore);
        this.sessionPrefs = new DevLogSettings(dataStore);
        // Must stay after resolutionPrefs is assigned, or a null settings object would be passed
        // in.
        this.exportPrefs = new ExportPreferences(this.resolutionPrefs, dataStore);
    }

    /**
     * Fixed at 1.0f and never changed in the code shown.
     */
    public final float defaultRate = 1.0f;
}
