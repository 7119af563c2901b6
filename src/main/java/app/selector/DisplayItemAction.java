package app.selector;

import app.cache2.AppLogger;

/**
 * The side effect of an item that a scrolled row shows (ProOptionsContent's marks): kind 1 logs, under the
 * selector's tag, that the item is shown, as the row's width effect (FloatLogMessage kind 3) logs its width.
 */
public final class DisplayItemAction extends na.j_2 implements ma.a_2 {
    public final Object item;
    public final int kind;

    public DisplayItemAction(Object item, int kind) {
        super(0);
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object p() {
        if (this.kind == 1) {
            AppLogger.INSTANCE.debugLazy("ItemSelector", () -> "showing " + this.item);
        }
        return kotlin.Unit.INSTANCE;
    }
}
