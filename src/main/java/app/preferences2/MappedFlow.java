/*
 * Flow that, on each collection, wraps the downstream collector in an Effect that carries the
 * preference key, the value and the DataStore. It then collects the upstream flow through that
 * Effect, so every upstream item passes through Effect before it reaches the downstream collector.
 */
package app.preferences2;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final Preferences.Key key;
    public final Object value;
    public final DataStore dataStore;

    public MappedFlow(Flow dataFlowBinder, Preferences.Key prefKey, Object obj, DataStore dataStore) {
        this.upstream = dataFlowBinder;
        this.key = prefKey;
        this.value = obj;
        this.dataStore = dataStore;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new Effect is made for each collect call, so separate collections share no collector
        // state.
        Effect dataCollector = new Effect(collector, this.key, this.value, this.dataStore);
        Object collect = this.upstream.collect(dataCollector, continuation);
        // If upstream suspended, the COROUTINE_SUSPENDED marker is returned so that the caller
        // suspends too. Otherwise collection has finished and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
