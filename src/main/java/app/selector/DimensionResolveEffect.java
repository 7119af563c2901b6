/*
 * A two-argument suspend lambda built as a state machine with one suspension point: invoke makes a
 * fresh copy through create and runs invokeSuspend with Unit, which calls readDimension once and
 * stores the string it yields. label tracks the point reached: 0 before the read, 1 when resumed
 * with the read's result.
 */
package app.selector;

import app.effect4.DimensionResolver;
import compose.runtime.internal.Flag;
import functions.SuspendFunction2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import suspension.SuspendLambda;

/**
 * SectionContent's LaunchedEffect block: reads the name of the keyframe's parameter at index
 * through the resolver and puts it into name, which the section label shows.
 */
public final class DimensionResolveEffect extends SuspendLambda implements SuspendFunction2 {
    public final DimensionResolver resolver;
    public final int index;
    public final Flag name;
    public int label;

    public DimensionResolveEffect(DimensionResolver resolver, int index, Flag name, Continuation continuation) {
        super(2, continuation);
        this.resolver = resolver;
        this.index = index;
        this.name = name;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DimensionResolveEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope argument is not kept, and the copy starts at label 0, so each invocation reads
        // again.
        return new DimensionResolveEffect(this.resolver, this.index, this.name, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after COROUTINE_SUSPENDED enters case 1 with
                // the read's result instead of reading a second time.
                this.label = 1;
                result = this.resolver.readDimension(this.index, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failed read, so name is left unchanged.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.name.setValue((String) result);
        return Unit.INSTANCE;
    }
}
