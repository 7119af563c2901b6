/*
 * Holds a settings store, a coroutine scope, a timeout and the list of managed preference values
 * that register themselves on construction. SyncPendingPrefs walks that list to write pending
 * values.
 */
package app.preferences2;

import kotlinx.coroutines.CoroutineScope;
import intrinsics.Intrinsics;
import java.util.ArrayList;
import androidx.datastore.core.DataStore;

public final class PrefManager {

    /**
     * A plain mutable flag with no synchronization of its own.
     */
    public boolean running;
    public final DataStore dataStore;
    public final CoroutineScope scope;
    public final long timeoutMillis;
    /**
     * Filled only through the ManagedPref constructor; SyncPendingPrefs casts every entry to
     * SyncedPrefValue.
     */
    public final ArrayList managedPrefs;

    public PrefManager(DataStore dataStore, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        this.scope = scope;
        this.timeoutMillis = 10000L;
        this.managedPrefs = new ArrayList<>();
    }
}
