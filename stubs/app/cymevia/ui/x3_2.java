package app.cymevia.ui;

/**
 * Stand-in (stubs/) for Crossfade's merged item lambdas under their obfuscated name. Kind 1 is the
 * removeAll test of an item list: true for an item (y.f1_2.Item) whose key differs from key.
 */
public final class x3_2 extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    private final Object key;
    private final int kind;

    public x3_2(Object key, int kind) {
        super(1);
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return !n6.b_2.u(((y.f1_2.Item) item).key, key);
    }
}
