/*
 * Flow whose collect behaviour is chosen by a kind fixed at construction, with source and extra
 * read differently for each kind. Collecting either forwards the wrapped flow through a filtering
 * collector or collects a three-way combination. In every branch the result is mapped the same
 * way: the suspension marker is returned unchanged, and any other result becomes Unit.
 */
package app.effects2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Kinds 0 and 1 pass the source flow through a FilteredFlowCollector with the view model. Other
 * kinds combine a Flow array of three using a Function4 transform (kotlinx.coroutines' combine).
 */
public final class CombinedFlow implements Flow {
    /**
     * Selects the branch in collect; kinds 0 and 1 are also passed on to the filtering collector.
     */
    public final int kind;
    /**
     * A single Flow for kinds 0 and 1, otherwise an array of flows.
     */
    public final Object source;
    /**
     * The view model for kinds 0 and 1, otherwise the four-argument combine transform.
     */
    public final Object extra;

    public CombinedFlow(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.extra = obj2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;
        Object result2;
        Object result3;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        final Object obj = this.extra;
        final Object obj2 = this.source;
        switch (this.kind) {
            case 0:
                result = ((Flow) obj2).collect(new FilteredFlowCollector(flowCollector, (EditorViewModel2) obj, 0), continuation);
                // COROUTINE_SUSPENDED must go back to the caller untouched so the coroutine can be
                // resumed later; a finished collection is reported as Unit.
                if (result != coroutineSingletons) {
                    return unit;
                }
                return result;
            case 1:
                result2 = ((Flow) obj2).collect(new FilteredFlowCollector(flowCollector, (EditorViewModel2) obj, 1), continuation);
                if (result2 != coroutineSingletons) {
                    return unit;
                }
                return result2;
            default:
                // Only the first three entries are combined, and an array shorter than three
                // throws ArrayIndexOutOfBoundsException.
                final Flow[] flows = (Flow[]) obj2;
                result3 = kotlinx.coroutines.flow.FlowKt.combine(flows[0], flows[1], flows[2], (Function4) obj).collect(flowCollector, continuation);
                if (result3 != coroutineSingletons) {
                    return unit;
                }
                return result3;
        }
    }
}
