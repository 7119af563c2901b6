package app.effects2;

import expr.NumericValue;
import functions.ActionCallback;
import functions.Evaluator;

public final class PropertyBinding extends NodeOperation {
    public final ActionCallback getter;
    public final Evaluator setter;

    public PropertyBinding(String str, NumericValue numericValue, ActionCallback actionCallback, Evaluator evaluator) {
        super(str, numericValue);
        this.getter = actionCallback;
        this.setter = evaluator;
    }

    /**
     * id() calls the getter on every access, so the result reflects the bound value at that
     * moment, never a cached copy.
     */
    @Override
    public final Object id() {
        return this.getter.call();
    }
}
