/*
 * Runs as a coroutine body that parses a bookmark expression string and passes the parsed tree,
 * with a key, to the effect store. invoke builds a fresh copy bound to the given continuation and
 * runs its body at once. invokeSuspend logs, parses, then calls findEffectFromNode, and turns any
 * failure on that path into an error event on the message bus rather than a thrown exception.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.effect4.StatusMessageLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import expr.SExprParser;
import kotlin.coroutines.Continuation;
import bus.ErrorEvent;
import coroutines.SuspendLambda;
import functions.SuspendFunction2;
import lang.Intrinsics;
import app.expr.ui.DebugMessage;

public final class BookmarkLoaderCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final String key;
    public final String name;
    public final EffectModel store;

    /**
     * The first string becomes name, the text to parse, and the second becomes key, so callers
     * must pass them in that order.
     */
    public BookmarkLoaderCoroutine(String str, String str2, EffectModel effectModel, Continuation continuation) {
        super(2, continuation);
        this.name = str;
        this.key = str2;
        this.store = effectModel;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // create does not keep the scope argument; the result of invokeSuspend is dropped and Unit
        // returned.
        BookmarkLoaderCoroutine bookmarkLoaderCoroutine = (BookmarkLoaderCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bookmarkLoaderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        String str2 = this.key;
        EffectModel effectModel = this.store;
        return new BookmarkLoaderCoroutine(this.name, str2, effectModel, continuation);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        AppLogger appLogger = AppLogger.INSTANCE;
        String str = this.name;
        appLogger.debugLazy("Model", new StatusMessageLambda(str, 6));
        try {
            // Parse errors, and a store that is not an EditSession, both end in the catch below.
            Object parseExpr = new SExprParser(str).parseExpr();
            String str2 = this.key;
            EffectModel effectModel = this.store;
            appLogger.debugLazy("Model", new DebugMessage(3, parseExpr));
            ((EditSession) effectModel).findEffectFromNode(str2, parseExpr);
        } catch (Exception e) {
            core.AppRegistry.messageBus.post(new ErrorEvent("Problem while loading bookmarks: " + e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
