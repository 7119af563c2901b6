package app.state;

/** Stands in for kotlinx.coroutines.flow.StateFlowKt under a made-up name: mutableStateFlow = MutableStateFlow(value). */
public final class StateFlows {
    private StateFlows() {
    }

    public static kotlinx.coroutines.flow.e1_2 mutableStateFlow(Object value) {
        return new kotlinx.coroutines.flow.e1_2(value);
    }
}
