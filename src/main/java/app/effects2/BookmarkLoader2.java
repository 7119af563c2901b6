/*
 * Coroutine body that parses the stored path string as an S-expression and hands the parsed value
 * to the edit session's bookmark lookup. invoke makes a fresh copy bound to the given continuation
 * through create and runs it at once. Any exception from parsing or lookup is posted as an
 * ErrorEvent on the message bus instead of being thrown, and the body still completes with Unit.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.effect4.StatusMessageLambda;
import app.expr.ui.DebugMessage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import bus.ErrorEvent;
import expr.SExprParser;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;
import suspending.SuspendLambda;

public final class BookmarkLoader2 extends SuspendLambda implements SuspendFunction2 {
    public final String $path;

    public final EffectModel this$0;

    public BookmarkLoader2(String str, EffectModel effectModel, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
        this.this$0 = effectModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkLoader2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookmarkLoader2(this.$path, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debugLazy("Model", new StatusMessageLambda(this.$path, 5));
        try {
            Object objParseExpr = new SExprParser(this.$path).parseExpr();
            // The model is cast to EditSession below, so a model of another type throws
            // ClassCastException, which the catch block reports the same way as a parse error.
            EffectModel effectModel = this.this$0;
            appLogger.debugLazy("Model", new DebugMessage(2, objParseExpr));
            ((EditSession) effectModel).findBookmark(objParseExpr);
        } catch (Exception e) {
            // The error text is the fixed prefix plus the exception message, which may be null and
            // then appears as the word null.
            core.AppRegistry.messageBus.post(new ErrorEvent("Problem while loading bookmarks: " + e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
