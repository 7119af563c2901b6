/*
 * Coroutine body that passes an effect, a node string and a setter for a Flag to an update
 * function. invoke makes a copy bound to the given continuation through create and runs its body
 * at once; the body holds no suspension point, so the update runs straight through.
 */
package app.actions;

import checks.Intrinsics;
import compose.runtime.internal.Flag;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.effects2.Effect;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import suspend.SuspendLambda;
import app.ui.StateSetterLambda;

public final class EffectSubmitCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final String $node;
    public final Effect $this_submitEffectState;
    public final Flag $this_with;
    public final ResolutionContentFn $updateState;

    public EffectSubmitCoroutine(ResolutionContentFn resolutionContentFn, Effect effect, String str, Flag flag, Continuation continuation) {
        super(2, continuation);
        this.$updateState = resolutionContentFn;
        this.$this_submitEffectState = effect;
        this.$node = str;
        this.$this_with = flag;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object p0, Object p1) {
        // The scope argument is not read by create; only the continuation is kept in the new
        // instance.
        EffectSubmitCoroutine coroutine = (EffectSubmitCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Unit is returned rather than the result of invokeSuspend, so callers cannot see a
        // suspended state.
        return unit;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object value, Continuation completion) {
        // Copies all captured values so each run starts from the same inputs.
        return new EffectSubmitCoroutine(this.$updateState, this.$this_submitEffectState, this.$node, this.$this_with, completion);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any update is made.
        Intrinsics.throwOnFailure(obj);
        // The setter writes through the captured Flag, using StateSetterLambda's selector 2.
        StateSetterLambda stateSetter = new StateSetterLambda(this.$this_with, 2);
        this.$updateState.invoke(this.$this_submitEffectState, this.$node, stateSetter);
        return Unit.INSTANCE;
    }
}
