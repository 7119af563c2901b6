package app.effects2;

import expr.NumericValue;
import functions.ActionCallback;
import functions.Evaluator;

/**
 * Read-only in name only: compute() calls the getter on every access, so callers always see its current
 * value, never a cached one.
 */
public final class ReadOnlyBinding extends NodeOperation {
    public final ActionCallback getter;
    public final Evaluator setter;

    public ReadOnlyBinding(String id, NumericValue nodeRef, ActionCallback actionCallback, Evaluator evaluator) {
        super(id, nodeRef);
        this.getter = actionCallback;
        this.setter = evaluator;
    }

    @Override
    public final Object compute() {
        return this.getter.call();
    }
}
