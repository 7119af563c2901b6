/*
 * A two-argument suspend block that runs inside a settings edit and copies every unsynced managed
 * value of a PrefManager into the editable preferences. Each value written is logged as a sync.
 * SyncedPrefValue.setValue clears the synced flag, and this block sets it again after writing.
 */
package app.preferences2;

import app.cache2.AppLogger;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutineimpl.SuspendLambda;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;
import java.util.ArrayList;

public final class SyncPendingPrefs extends SuspendLambda implements SuspendFunction2 {
    public Object settings;
    public final PrefManager manager;

    public SyncPendingPrefs(PrefManager prefManager, Continuation continuation) {
        // The 2 is the block's arity: the preferences to edit and the continuation.
        super(2, continuation);
        this.manager = prefManager;
    }

    @Override
    public final Object invoke(Object settings, Object continuation) {
        // Each call builds a fresh instance holding the given preferences and runs it straight
        // away; it never suspends, so it returns Unit directly.
        SyncPendingPrefs syncPendingPrefs = (SyncPendingPrefs) create((MutablePreferences) settings, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        syncPendingPrefs.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the manager and stores the argument, so the instance this is called on keeps
        // its own fields unchanged.
        SyncPendingPrefs syncPendingPrefs = new SyncPendingPrefs(this.manager, continuation);
        syncPendingPrefs.settings = obj;
        return syncPendingPrefs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure.
        Intrinsics.throwOnFailure(obj);
        MutablePreferences mutablePrefs = (MutablePreferences) this.settings;
        // Writes every value not yet synced into the settings.
        for (ManagedPref managedPref : (ArrayList<ManagedPref>) this.manager.managedPrefs) {
            // Every registered entry must be a SyncedPrefValue, or this cast throws and the
            // remaining values stay pending.
            SyncedPrefValue syncedPrefValue = (SyncedPrefValue) managedPref;
            if (!syncedPrefValue.synced) {
                Intrinsics.checkNotNullParameter(mutablePrefs, "settings");
                Preferences.Key key = syncedPrefValue.key;
                // Marked synced before the value is read, so a change made meanwhile clears it
                // again; a throwing write leaves the value pending for the next pass.
                syncedPrefValue.synced = true;
                Object value = syncedPrefValue.value;
                Intrinsics.checkNotNullParameter(key, "key");
                try {
                    mutablePrefs.set(key, value);
                } catch (RuntimeException e) {
                    // Restores the pending flag before rethrowing; values earlier in the list that
                    // were already written stay marked synced.
                    syncedPrefValue.synced = false;
                    throw e;
                }
                AppLogger.INSTANCE.debug("SyncedPrefValue", new PrefSyncMessage(syncedPrefValue, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
