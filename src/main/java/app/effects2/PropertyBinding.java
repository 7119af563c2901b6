package app.effects2;

import expr.NumericValue;
import functions.ActionCallback;
import kotlin.jvm.functions.Function1;

public final class PropertyBinding extends NodeOperation {
    public final ActionCallback getter;
    public final Function1 setter;

    public PropertyBinding(String str, NumericValue numericValue, ActionCallback actionCallback, Function1 evaluator) {
        super(str, numericValue);
        this.getter = actionCallback;
        this.setter = evaluator;
    }

    /**
     * compute() calls the getter on every access, so the result reflects the bound value at that
     * moment, never a cached copy.
     */
    @Override
    public final Object compute() {
        return this.getter.call();
    }
}
