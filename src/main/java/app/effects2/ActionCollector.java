/*
 * Passes each value emitted into this flow collector to forward as a Function0. forward hands it
 * to the action when one is set, or calls it directly when the action is null. Every kind takes
 * the same path, and both methods return Unit.
 */
package app.effects2;

import kotlinx.coroutines.flow.FlowCollector;
import ma.Evaluator;

public final class ActionCollector implements FlowCollector {
    public final int kind;
    public final Evaluator action;

    public ActionCollector(int i, Evaluator evaluator) {
        this.kind = i;
        this.action = evaluator;
    }

    /**
     * The callback runs at most once, either through the action's invoke or directly in this call.
     */
    public final kotlin.Unit forward(kotlin.jvm.functions.Function0 actionCallback) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Evaluator evaluator = this.action;
                if (evaluator != null) {
                    evaluator.invoke(actionCallback);
                } else {
                    actionCallback.invoke();
                }
                return unit;
            default:
                Evaluator evaluator2 = this.action;
                if (evaluator2 != null) {
                    evaluator2.invoke(actionCallback);
                } else {
                    actionCallback.invoke();
                }
                return unit;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                forward((kotlin.jvm.functions.Function0) obj);
                return unit;
            default:
                forward((kotlin.jvm.functions.Function0) obj);
                return unit;
        }
    }
}
