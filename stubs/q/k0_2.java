package q;

/** Stand-in (stubs/) for helpers under an obfuscated name: d a data-class hash step, l a node's content start; see app.compose.ColumnLayout. */
public final class k0_2 {
    private k0_2() {
    }

    public static int d(Object value, int acc, int m) {
        return (acc + java.util.Objects.hashCode(value)) * m;
    }

    public static void l(int changed, Object materializer, Object updater, e0.i_2 composer, int contentKey, int rememberKey) {
        ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) materializer).invoke(updater, composer, changed);
        compose.runtime.internal.Composer2 c = (compose.runtime.internal.Composer2) composer;
        c.startReplaceableGroup(contentKey);
        c.startReplaceableGroup(rememberKey);
    }
}
