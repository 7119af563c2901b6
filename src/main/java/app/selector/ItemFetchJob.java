package app.selector;

import expr.ExprNode;

/**
 * The fetch that an item card draws its picture with (ItemListContent remembers one per owner): a suspend
 * (ExprNode) -> Any? that looks the expression up through the owner's cache (ItemFetchJobKt.ItemFetchJob).
 */
public final class ItemFetchJob implements ma.SuspendFunction2 {
    public final ItemsViewLogger owner;

    public ItemFetchJob(ItemsViewLogger owner, kotlin.coroutines.Continuation completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object request, Object continuation) {
        return ItemFetchJobKt.ItemFetchJob(this.owner, (ExprNode) request, (kotlin.coroutines.Continuation) continuation);
    }
}
