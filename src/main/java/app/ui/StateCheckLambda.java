/*
 * Wraps a Boolean state and a callback as a zero-argument function. Kinds 0 and 1 report whether
 * either the state or the callback yields true. Kind 2 resets the state to false and then runs the
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateCheckLambda extends Lambda implements Function0 {
    public final int kind;
    public final e0.b1_2 state;
    public final Function0 callback;

    public StateCheckLambda(e0.b1_2 state, n.n0_2 context, int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
        this.callback = context;
    }

    public final Boolean evaluate() {
        int kind = this.kind;
        Function0 callback = this.callback;
        e0.b1_2 state = this.state;
        switch (kind) {
            case 0:
                // The callback is called only when the state is false; a true state answers true
                // without invoking it.
                if (!((Boolean) state.getValue()).booleanValue() && !((Boolean) callback.invoke()).booleanValue()) {
                    return false;
                }
                return true;
            default:
                if (!((Boolean) state.getValue()).booleanValue() && !((Boolean) callback.invoke()).booleanValue()) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return evaluate();
            case 1:
                return evaluate();
            default:
                // The state is cleared before the callback runs, so the callback already finds
                // false.
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }

    public StateCheckLambda(Function0 callback, e0.b1_2 state) {
        super(0);
        this.kind = 2;
        this.callback = callback;
        this.state = state;
    }
}
