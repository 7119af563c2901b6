/*
 * Turns a zero-argument callback held in state into a one-argument function of a t0.c_2 value.
 * invoke unwraps the argument's a value, hands it to handle, and returns Unit. handle runs the
 * callback only when the enabled flag is set. The callback is read from the state holder on every
 * call, so replacing the state's value changes what runs without building a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangeNotifyLambda extends Lambda implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final e0.r2_2 callbackState;

    public ChangeNotifyLambda(boolean enabled, e0.r2_2 callbackState, int kind) {
        super(1);
        this.kind = kind;
        this.enabled = enabled;
        this.callbackState = callbackState;
    }

    public final void handle(long offset) {
        int i = this.kind;
        e0.r2_2 callbackState = this.callbackState;
        boolean enabled = this.enabled;
        // Both kinds behave the same; the kind only selects which identical branch runs.
        switch (i) {
            case 0:
                if (enabled) {
                    ((Function0) callbackState.getValue()).invoke();
                    return;
                }
                return;
            default:
                if (enabled) {
                    ((Function0) callbackState.getValue()).invoke();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                t0.c_2 offset = (t0.c_2) obj;
                handle(offset.a);
                return Unit.INSTANCE;
            default:
                t0.c_2 offset2 = (t0.c_2) obj;
                handle(offset2.a);
                return Unit.INSTANCE;
        }
    }
}
