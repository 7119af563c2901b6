package app.preferences2;

import launching.ColorFilters;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Collection runs in GlobalScope, so it is not tied to any caller's scope or lifecycle.
 */
public final class FlowPreference {
    public StateFlow latestValue;
    public final CoroutineScope scope;

    public FlowPreference(Flow flow, Object defaultValue) {
        CoroutineScope collectionScope = GlobalScope.INSTANCE;
        this.flow = flow;
        this.defaultValue = defaultValue;
        this.scope = collectionScope;
        // flow and defaultValue are assigned first because this object is handed to the launched
        // collector.
        ColorFilters.launch(this.scope, null,
                0, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, c) -> FlowPreferenceCollectorKt.collectLatest(this, c), 3);
    }

    public final Flow flow;
    public final Object defaultValue;

    // falls back to the default until the flow has produced a non-null value
    public final Object getValue(KProperty property) {
        n6.b_2.B(property, "property");
        StateFlow stateFlow = this.latestValue;
        // A stored null also yields the default, so null can never be read back as a value.
        Object current = stateFlow != null ? stateFlow.getValue() : null;
        return current != null ? current : this
                .defaultValue;
    }
}
