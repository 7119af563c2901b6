/*
 * Coroutine body launched when the already-selected item is tapped. It logs the clicked index
 * under the ItemSelector tag, then runs the item's onClick callback. invoke builds a fresh copy
 * through create with the given continuation and runs invokeSuspend on it at once.
 */
package app.selector;

import app.cache2.AppLogger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.SuspendLambda;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;

public final class ItemClickSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    public final int $clickedIndex;
    public final ItemData $selectorState;

    public ItemClickSuspendLambda(int i, ItemData itemData, Continuation continuation) {
        super(2, continuation);
        this.$clickedIndex = i;
        this.$selectorState = itemData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same index and item but binds the new continuation.
        return new ItemClickSuspendLambda(this.$clickedIndex, this.$selectorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemClickSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result holds a failure, so onClick never runs after a failed
        // resume.
        Intrinsics.throwOnFailure(obj);
        AppLogger appLogger = AppLogger.INSTANCE;
        int i = this.$clickedIndex;
        appLogger.debug("ItemSelector", "Calling onClick on item " + i);
        this.$selectorState.onClick.invoke();
        return Unit.INSTANCE;
    }
}
