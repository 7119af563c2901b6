/*
 * Coroutine body that, given a model and a bookmark, gathers the media the bookmark's expression
 * loads and starts a background cleanup job with them. invokeSuspend walks the bookmark expression
 * into an ordered set, logs the set lazily, snapshots the model's registered expressions, and
 * launches CleanupCachedUris on a new scope over the default dispatcher. create copies the
 * captured model and bookmark into a fresh instance for each run, and invoke drives one run
 * straight through and returns Unit.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.colorpicker.CoroutineScopes;
import app.tasks.PackageTables;
import expr.ImageUriCollector;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class BookmarkSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectModel model;
    public final Bookmark bookmark;

    public BookmarkSyncCoroutine(EffectModel effectModel, Bookmark bookmark, Continuation continuation) {
        super(2, continuation);
        this.model = effectModel;
        this.bookmark = bookmark;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookmarkSyncCoroutine(this.model, this.bookmark, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BookmarkSyncCoroutine bookmarkSyncCoroutine = (BookmarkSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bookmarkSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumption that carries a failure is rethrown here, before any work starts.
        ResultKt.throwOnFailure(obj);
        EffectModel effectModel = this.model;
        Bookmark bookmark = this.bookmark;
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        // The media that the bookmark loads (load-image and load-video calls), in first-seen order.
        LinkedHashSet set = new LinkedHashSet();
        app.ui2.ComposeHelpersKt.traverseNode(bookmark.expr, (kotlin.jvm.functions.Function1) new ImageUriCollector(set, 1));
        AppLogger.INSTANCE.debugLazy("Model", new BookmarkLogMessage(set, 1));
        // Taken before the launch and handed to the cleanup job as its reference time.
        long currentTimeMillis = System.currentTimeMillis();
        na.t_2 valueRef = new na.t_2();
        // toList makes a new list, so the background job works on a fixed snapshot even if the
        // registry's items change afterwards.
        List list = CollectionsKt.toList(effectModel.expressionRegistry.items);
        // The model is cast to EditSession for the job. The launch result is discarded and nothing
        // waits for it, so invokeSuspend returns Unit at once.
        PackageTables.launch(CoroutineScopes.createScope(Dispatchers.getDefault()), null, 0, new CleanupCachedUris(set, list, (EditSession) effectModel, valueRef, currentTimeMillis, null), 3);
        return Unit.INSTANCE;
    }
}
