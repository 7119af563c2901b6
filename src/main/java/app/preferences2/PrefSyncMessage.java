/*
 * A lazily built log message for a single synced preference value, naming its key and current
 * value. Kind 0 is logged by SyncPendingPrefs after a write, and kind 1 by
 * SyncedPrefValue.setValue on a change.
 */
package app.preferences2;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class PrefSyncMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final SyncedPrefValue pref;

    public PrefSyncMessage(SyncedPrefValue syncedPrefValue, int kind) {
        super(0);
        this.kind = kind;
        this.pref = syncedPrefValue;
    }

    public final String describe() {
        int kind = this.kind;
        SyncedPrefValue pref = this.pref;
        // Any kind other than 0 reads as a set.
        switch (kind) {
            case 0:
                // Reads pref.value when the text is built, which may be later than the event and
                // show a newer value.
                return "sync on " + pref.key + " with value " + pref.value;
            default:
                return "set on " + pref.key + " with value " + pref.value;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
