package app.selector;

import app.cache2.AppLogger;

/**
 * Coroutine block that logs the index and calls the owner's onLongPress. h builds a fresh copy
 * with the same index and owner for each run.
 */
public final class ItemLongPressAction extends ha.h_2 implements ma.n_2 {

    public final int index;
    public final ItemData owner;

    public ItemLongPressAction(int i, ItemData itemData, fa.d_2 continuation) {
        super(2, continuation);
        this.index = i;
        this.owner = itemData;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        ItemLongPressAction create = (ItemLongPressAction) h((dd.y_2) obj, (fa.d_2) obj2);
        ca.n_2 unit = ca.n_2.a;
        create.l(unit);
        return unit;
    }

    @Override
    public final fa.d_2 h(Object obj, fa.d_2 continuation) {
        return new ItemLongPressAction(this.index, this.owner, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        AppLogger.INSTANCE.debug("ItemSelector", "Calling onLongPress on item " + this.index);
        this.owner.onLongPress.p();
        return ca.n_2.a;
    }
}
