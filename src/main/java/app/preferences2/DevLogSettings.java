/*
 * Builds the two developer switches, log mode and debug mode, as flows over the settings store
 * with false as their default. It then starts an observer on the global scope that is handed this
 * object.
 */
package app.preferences2;

import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.GlobalScope;
import graphics.ColorFilters;
import intrinsics.Intrinsics;
import androidx.datastore.core.DataStore;

public final class DevLogSettings {

    public final MappedFlow logModeFlow;
    public final MappedFlow debugModeFlow;

    public DevLogSettings(DataStore dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        // Both switches share this single false default, so a key that was never saved reads as
        // off.
        Preferences.Key logModeKey = PrefKeys.logMode;
        Boolean bool = Boolean.FALSE;
        this.logModeFlow = PrefKeys.bindPreference(dataStore, logModeKey, bool);
        this.debugModeFlow = PrefKeys.bindPreference(dataStore, PrefKeys.debugMode, bool);
        // The launch comes last so both flow fields are assigned before the observer can read
        // them; being on GlobalScope, it is not cancelled with any caller's scope.
        ColorFilters.launch(GlobalScope.INSTANCE, null, 0, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, c) -> ObserveCoroutineKt.observe(this, c), 3);
    }
}
