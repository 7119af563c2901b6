/*
 * Three expiry modes; SettingsLicenseState starts its modalities with None.
 */
package app.preferences2;

public enum ExpiryMode {
    Infinite,
    Renewable,
    None;


    ExpiryMode() {
    }
}
