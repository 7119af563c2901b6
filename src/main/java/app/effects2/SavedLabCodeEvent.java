/*
 * An event carrying the code and Uri of a saved lab code, posted with the fixed message "LabCode
 * saved".
 */
package app.effects2;

import android.net.Uri;
import bus.LicenseFoundEvent;

public final class SavedLabCodeEvent extends LicenseFoundEvent {
    public final String code;
    public final Uri uri;

    public SavedLabCodeEvent(Uri uri, String code) {
        super("LabCode saved");
        this.code = code;
        this.uri = uri;
    }
}
