package r;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in (stubs/) for Compose's LazyListScope under its obfuscated name: collects the items that a
 * LazyColumn's content adds (a = item, items), and, called with the composer, composes each in order
 * (the stand-in lays out every item; nothing is lazy) in the item scope app.lazy.MaxSizeStates.
 */
public final class j0_2 implements Function2<Object, Object, Object>, g_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    /** item { ... }: one item whose content takes (item scope, composer, changed). */
    public static void a(j0_2 scope, Object content) {
        scope.items.add(content);
    }

    /** items(count) { index -> ... }: count items whose content takes (item scope, index, composer, changed). */
    public static void items(j0_2 scope, int count, Object itemContent) {
        for (int i = 0; i < count; i++) {
            int index = i;
            scope.items.add((Function3<Object, Object, Object, Object>) (itemScope, composer, changed) ->
                    ((Function4<Object, Object, Object, Object, Object>) itemContent).invoke(itemScope, index, composer, changed));
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        for (Object content : items) {
            ((Function3<Object, Object, Object, Object>) content).invoke(new app.lazy.MaxSizeStates(), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
