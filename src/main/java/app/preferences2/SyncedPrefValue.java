/*
 * A numeric preference value kept in memory, registered with a PrefManager for batched saving, and
 * bound as a flow over its store key. The constructor sets the value to the default and starts
 * collectState on this object in the given scope. setValue changes the value only when it differs
 * and marks it unsynced, and SyncPendingPrefs later writes it to the store and marks it synced.
 */
package app.preferences2;

import app.cache2.AppLogger;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.CoroutineScope;
import launching.ColorFilters;
import intrinsics.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.datastore.core.DataStore;

public final class SyncedPrefValue extends ManagedPref {

    /**
     * Starts false, so a new value's default is written on the next sync pass even if setValue is
     * never called.
     */
    public boolean synced;
    public final Preferences.Key key;
    public final Object defaultValue;
    public final MappedFlow flow;
    public Object value;

    public SyncedPrefValue(PrefManager manager, DataStore dataStore, Preferences.Key key, Number defaultValue, CoroutineScope scope) {
        super(checkArguments(manager, dataStore, key, scope));

        // Assigned after the super call, so the manager's list holds this object before its key,
        // default and value are set.
        this.key = key;
        this.defaultValue = defaultValue;
        this.flow = PrefKeys.bindPreference(dataStore, key, defaultValue);
        // Until setValue or collectState changes it, reads return the default.
        this.value = defaultValue;
        // Hands the scope and a block calling collectState on this object to ColorFilters.launch;
        // it runs alongside the constructor's caller.
        ColorFilters.launch(scope, null, 0, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, c) -> CollectStateCoroutineKt.collectState(this, c), 3);
    }

    // Checks the arguments before the superclass registers this value with the manager.
    private static PrefManager checkArguments(PrefManager manager, DataStore dataStore, Preferences.Key key, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return manager;
    }

    public final Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Returns the in-memory value, not the stored one; the property argument is only
        // null-checked.
        return this.value;
    }

    public final void setValue(Integer newValue, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Setting the current value again neither clears synced nor logs, so a sync pass writes
        // nothing for it.
        if (!Intrinsics.areEqual(newValue, this.value)) {
            this.value = newValue;
            this.synced = false;
            AppLogger.INSTANCE.debug("SyncedPrefValue", new PrefSyncMessage(this, 1));
        }
    }
}
