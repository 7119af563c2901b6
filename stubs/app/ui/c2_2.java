package app.ui;

/**
 * Stand-in (stubs/) for a merged value lambda of Compose under its obfuscated name (the kind says which):
 * kind 3 reads the animated magnifier centre ({ animatable.value }).
 */
public final class c2_2 extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    private final compose.runtime.internal.ReadableState state;
    private final int kind;

    public c2_2(compose.runtime.internal.ReadableState state, int kind) {
        super(0);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
