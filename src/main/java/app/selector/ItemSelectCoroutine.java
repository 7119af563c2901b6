/*
 * Coroutine body run when a new item is selected: it reads the selected index from the shared
 * Flag, logs it with the list's hash code, and calls the onSelect action of the ItemData at that
 * index. create copies the captured list and Flag into a fresh instance bound to the given
 * continuation, and invoke runs that instance at once.
 */
package app.selector;

import app.cache2.AppLogger;
import app.colorpicker.ChartUtils;
import blocks.SuspendBlock;
import callbacks.SuspendFunction2;
import checks.Checks;
import compose.runtime.internal.Flag;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import java.util.List;
import kotlin.Unit;

public final class ItemSelectCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final List $items;
    public final Flag $selectedIndex;

    public ItemSelectCoroutine(List items, Flag selectedIndex, Continuation continuation) {
        super(2, continuation);
        this.$items = items;
        this.$selectedIndex = selectedIndex;
    }

    @Override // callbacks.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        ItemSelectCoroutine coroutine = (ItemSelectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // blocks.SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemSelectCoroutine(this.$items, this.$selectedIndex, continuation);
    }

    @Override // blocks.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        Checks.throwIfFailure(obj);
        AppLogger logger = AppLogger.INSTANCE;
        Flag selectedIndex = this.$selectedIndex;
        int index = ChartUtils.readIntValue(selectedIndex);
        List items = this.$items;
        logger.debug("ItemSelector", "Calling onSelect on item " + index + " in " + items.hashCode());
        ((ItemData) items.get(ChartUtils.readIntValue(selectedIndex))).onSelect.invoke();
        return Unit.INSTANCE;
    }
}
