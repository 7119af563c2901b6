/*
 * Describes an on/off parameter bound to an expression node, with a provider that reads its
 * current value on each compute and a handler for changes; enabled is stored as given.
 */
package app.effects2;

import functions.ActionCallback;
import functions.Evaluator;
import lang.Intrinsics;
import expr.NumericValue;

public final class ToggleParameter extends NodeOperation {
    public final ActionCallback valueProvider;
    public final Evaluator handler;
    public final boolean enabled;

    public ToggleParameter(String str, NumericValue numericValue, ActionCallback actionCallback, Evaluator toggleChangeHandler, boolean z) {
        super(str, numericValue);
        Intrinsics.checkNotNullParameter(str, "id");
        this.valueProvider = actionCallback;
        this.handler = toggleChangeHandler;
        this.enabled = z;
    }

    @Override // app.effects2.NodeOperation
    public final Object compute() {
        return this.valueProvider.invoke();
    }
}
