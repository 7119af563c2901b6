package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;

/** Stands in for kotlinx.coroutines.flow.FlowCollector under its shrunk name, and is one: b is emit. */
public interface f_2 extends FlowCollector<Object> {
    Object b(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return b(value, continuation);
    }
}
