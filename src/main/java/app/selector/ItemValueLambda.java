/*
 * Maps an ItemWrapper to its value; a null argument fails the check and a non-ItemWrapper fails
 * the cast, both before getValue runs.
 */
package app.selector;

import items.ItemWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemValueLambda extends Lambda implements Function1 {
    public static final ItemValueLambda INSTANCE = new ItemValueLambda();

    public ItemValueLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((ItemWrapper) it).getValue();
    }
}
