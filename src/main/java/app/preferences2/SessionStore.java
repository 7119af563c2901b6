/*
 * Holds the DataStore and coroutine scope for session data, together with the pieces built on
 * them. It binds the session id key with a default of "-1" and creates a PrefManager over the same
 * store and scope. It also creates a StoreHolder that refers back to this object. state starts
 * with a SessionTime stamped at construction.
 */
package app.preferences2;

import androidx.datastore.core.DataStore;
import kotlinx.coroutines.CoroutineScope;
import store.StoreHolder;

public final class SessionStore {
    public final DataStore dataStore;
    public final CoroutineScope scope;

    public final MappedFlow sessionIdFlow;

    public final PrefManager timestampStore;
    public final StoreHolder sessionManager;

    public boolean initialized;

    public long lastTimestamp;

    /** True while the activity is started; the session duration is tracked only then. */
    public boolean isRunning;
    /** The start time that identifies the running session. */
    public long sessionId;
    /**
     * Field initializers run before the constructor body, so state is already set when this object
     * is handed out below.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<SessionTime> state =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new SessionTime(System.currentTimeMillis()));


    public SessionStore(DataStore dataStore, kotlinx.coroutines.internal.c_2 contextScope) {
        super();
        n6.b_2.B(dataStore, "dataStore");
        this.dataStore = dataStore;
        this.scope = contextScope;
        this.sessionIdFlow =
                PrefKeys.bindPreference(dataStore, PrefKeys.sessionIdKey, "-1");
        // Uses the same store and scope, which SessionCounters later reads as timestampStore.
        this.timestampStore = new PrefManager(dataStore, contextScope);
        // Passes this only after every final field has been assigned, so readers of the holder see
        // dataStore, scope and timestampStore set.
        this.sessionManager = new StoreHolder(this);
    }
}
