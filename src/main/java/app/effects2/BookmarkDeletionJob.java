package app.effects2;

import app.ui.MultiTask;

import common.Intrinsics;

import coroutines.SuspendLambda;

import expr.NodeHolder2;

import functions.Evaluator;
import functions.SuspendFunction2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block launched on the engine's scope when the holder's node changes (animation.ActionLambda
 * kind 20): it evaluates the holder's node through the engine (MultiTask kind 25: a quick preview, then
 * the debounced full evaluation), and each value goes to onValue.
 */
public final class BookmarkDeletionJob extends SuspendLambda implements SuspendFunction2 {
    public final ShaderEngine engine;
    public final NodeHolder2 holder;
    public final Evaluator onValue;

    public BookmarkDeletionJob(ShaderEngine engine, NodeHolder2 holder, Evaluator onValue, Continuation continuation) {
        super(2, continuation);
        this.engine = engine;
        this.holder = holder;
        this.onValue = onValue;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkDeletionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookmarkDeletionJob(engine, holder, onValue, continuation);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        new MultiTask(holder, engine, onValue, 25).invoke();
        return Unit.INSTANCE;
    }
}
