package app.lazy;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in (stubs/) for the item body that Compose's LazyListScope.item builds, under a made-up name: called
 * with the item scope, the index, the composer and the changed flags, it runs the item's content in that scope
 * (the index is dropped).
 */
public final class EvalValueTrue implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final Object content;

    public EvalValueTrue(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        return ((Function3<Object, Object, Object, Object>) content).invoke(itemScope, composer, ((Number) changed).intValue() & 14);
    }
}
