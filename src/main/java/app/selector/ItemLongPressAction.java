/*
 * Coroutine body that logs the item index under the ItemSelector tag and then invokes the owner
 * item's onLongPress callback. C builds a fresh instance through h with the given continuation and
 * runs its body with Unit, so index and owner are carried into each run.
 */
package app.selector;

import app.cache2.AppLogger;

public final class ItemLongPressAction extends ha.h_2 implements ma.n_2 {

    public final int index;
    public final ItemData owner;

    public ItemLongPressAction(int i, ItemData itemData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.index = i;
        this.owner = itemData;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        ItemLongPressAction create = (ItemLongPressAction) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ItemLongPressAction(this.index, this.owner, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        AppLogger.INSTANCE.debug("ItemSelector", "Calling onLongPress on item " + this.index);
        // The log line comes first, so it is written even when the callback throws.
        this.owner.onLongPress.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
