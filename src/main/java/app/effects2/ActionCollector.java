package app.effects2;

import kotlinx.coroutines.flow.FlowCollector;
import ma.ActionCallback;
import ma.Evaluator;

public final class ActionCollector implements FlowCollector {
    public final int kind;
    public final Evaluator action;

    public ActionCollector(int i, Evaluator evaluator) {
        this.kind = i;
        this.action = evaluator;
    }

    /**
     * A non-null evaluator receives the callback and decides whether to run it. Without one, the
     * callback runs directly. Both kinds behave the same.
     */
    public final ca.n_2 forward(ActionCallback actionCallback) {
        ca.n_2 unit = ca.n_2.a;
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
    public final Object emit(Object obj, fa.d_2 continuation) {
        ca.n_2 unit = ca.n_2.a;
        switch (this.kind) {
            case 0:
                forward((ActionCallback) obj);
                return unit;
            default:
                forward((ActionCallback) obj);
                return unit;
        }
    }
}
