package kotlinx.coroutines.flow;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Stands in for kotlinx.coroutines.flow.StateFlowImpl (internal) under its shrunk name: a real
 * MutableStateFlow that hands every call on to one made by StateFlowKt.MutableStateFlow; j is setValue.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e1_2 implements MutableStateFlow<Object> {
    private final MutableStateFlow<Object> flow;

    public e1_2(Object initialValue) {
        flow = StateFlowKt.MutableStateFlow(initialValue);
    }

    public void j(Object value) {
        flow.setValue(value);
    }

    /** update, the other name the decompiled callers give setValue. */
    public void update(Object value) {
        // Unlike the update extension in kotlinx.coroutines, which takes a function of the current
        // value and retries it through compareAndSet until it succeeds, this one sets the given
        // value in a single call with no retry.
        flow.setValue(value);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        flow.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return flow.tryEmit(value);
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public List<Object> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    @Override
    public String toString() {
        return "MutableStateFlow(" + getValue() + ")";
    }
}
