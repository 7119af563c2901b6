/*
 * Returns an ItemWrapper's layout.width as a boxed float; the shared INSTANCE holds no state, and
 * a null argument fails the not-null check.
 */
package app.selector;

import items.ItemWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemFloatLambda extends Lambda implements Function1 {
    public static final ItemFloatLambda INSTANCE = new ItemFloatLambda();

    public ItemFloatLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object c) {
        Intrinsics.checkNotNullParameter(c, "c");
        return (float) ((ItemWrapper) c).layout.width;
    }
}
