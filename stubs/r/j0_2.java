package r;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in (stubs/) for Compose's LazyListScope under its obfuscated name: collects the items that a
 * LazyColumn's content adds (a = item), and, called with the composer, composes each in order
 * (the stand-in lays out every item; nothing is lazy).
 */
public final class j0_2 implements Function2<Object, Object, Object>, g_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    /** item { ... }: one item whose content takes (item scope, composer, changed). */
    public static void a(j0_2 scope, Object content) {
        scope.items.add(content);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        for (Object content : items) {
            ((Function3<Object, Object, Object, Object>) content).invoke(this, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
