/*
 * Coroutine block fed with Color2 values. invoke builds a fresh instance holding the incoming
 * value through create, then runs it at once, and because nothing suspends, onResult is called
 * before invoke returns.
 */
package app.effect4;

import common.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutines.SuspendLambda;

import expr.Color2;

import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;

/**
 * Converts an incoming Color2 to its picker colour (colors.ColorValue) and hands it to onResult.
 */
public final class ExportRequestCoroutine extends SuspendLambda implements SuspendFunction2 {
    public Object input;
    public final Function1 onResult;

    public ExportRequestCoroutine(Continuation continuation, Function1 evaluator) {
        super(2, continuation);
        this.onResult = evaluator;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object continuation) {
        ExportRequestCoroutine exportRequestCoroutine = (ExportRequestCoroutine) create((Color2) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        exportRequestCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        ExportRequestCoroutine exportRequestCoroutine = new ExportRequestCoroutine(continuation, onResult);
        // input is set after construction, so each value gets its own instance while all instances
        // share onResult.
        exportRequestCoroutine.input = obj;
        return exportRequestCoroutine;
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any conversion happens.
        Intrinsics.throwOnFailure(obj);
        colors.ColorValue image = ((Color2) input).toVector3();
        onResult.invoke(image);
        return Unit.INSTANCE;
    }
}
