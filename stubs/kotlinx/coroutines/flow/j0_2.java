package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for the flow that kotlinx.coroutines' combine(flow1, flow2, transform) builds, under its
 * shrunk name: collecting it hands on to the real FlowKt.combine of the two flows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class j0_2 implements Flow {
    private final Flow combined;

    public j0_2(Flow first, Flow second, Function3 transform) {
        this.combined = FlowKt.combine(first, second, transform);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return combined.collect(collector, continuation);
    }
}
