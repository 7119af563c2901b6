/*
 * Two-argument suspend lambda that hands each incoming Value to updateModelAction. Every call
 * builds a fresh instance that carries that value.
 */
package app.effects2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.SuspendLambda;
import expr.Value;
import functions.Evaluator;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;

/**
 * Suspend lambda that passes each computed Value to updateModelAction.
 */
public final class ModelUpdateJob extends SuspendLambda implements SuspendFunction2 {
    public Object model;
    public final Evaluator updateModelAction;

    public ModelUpdateJob(Continuation continuation, Evaluator evaluator) {
        super(2, continuation);
        this.updateModelAction = evaluator;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once, with Unit as the resumed result, and returns Unit; the body has
        // no suspension point.
        ModelUpdateJob modelUpdateJob = (ModelUpdateJob) create((Value) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        modelUpdateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ModelUpdateJob modelUpdateJob = new ModelUpdateJob(continuation, this.updateModelAction);
        // The value is held on the new instance, so this one stays free for reuse.
        modelUpdateJob.model = obj;
        return modelUpdateJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        this.updateModelAction.evaluate((Value) this.model);
        return Unit.INSTANCE;
    }
}
