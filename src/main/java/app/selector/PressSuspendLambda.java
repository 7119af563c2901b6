/*
 * Coroutine press handler. invoke takes the pressed Offset, creates a new instance bound to the
 * given continuation, stores the packed offset on it and runs it at once. invokeSuspend logs the
 * position and passes its x coordinate, boxed as a Float, to the Evaluator the captured state
 * holds at that moment.
 */
package app.selector;

import android.util.Log;
import compose.runtime.internal.ReadableState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.SuspendLambda;
import functions.Evaluator;
import functions.ResolutionContentFn;
import geometry.Offset;
import intrinsics.Intrinsics;

public final class PressSuspendLambda extends SuspendLambda implements ResolutionContentFn {
    /**
     * Written only on the new instance made by invoke, before its invokeSuspend runs.
     */
    public long packedOffset;
    public final ReadableState $selectedState;

    public PressSuspendLambda(ReadableState readableState, Continuation continuation) {
        super(3, continuation);
        this.$selectedState = readableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long packedValue = ((Offset) obj2).packedValue;
        Continuation $completion = (Continuation) obj3;
        PressSuspendLambda pressSuspendLambda = new PressSuspendLambda(this.$selectedState, $completion);
        pressSuspendLambda.packedOffset = packedValue;
        return pressSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        Intrinsics.throwOnFailure(obj);
        long j = this.packedOffset;
        // The state is read at press time, so whichever Evaluator it holds then receives the x
        // value.
        Log.d("Selector", "onPress " + Offset.toText(j));
        ((Evaluator) this.$selectedState.getValue()).invoke(new Float(Offset.getX(j)));
        unit = Unit.INSTANCE;
        return unit;
    }
}
