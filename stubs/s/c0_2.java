package s;

/**
 * Stand-in (stubs/) for the coroutine that foundation's lazy layout semantics launch for a ScrollBy action, under
 * its obfuscated name: animates the lazy layout's scroll by the delta along its axis.
 */
public final class c0_2 extends ha.h_2 implements ma.n_2 {
    private final z state;
    private final float delta;
    private int label;

    public c0_2(z state, float delta, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.delta = delta;
    }

    @Override
    public Object C(Object scope, Object continuation) {
        return ((c0_2) h(scope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new c0_2(state, delta, continuation);
    }

    @Override
    public Object l(Object result) {
        n6.b_2.L0(result);
        if (this.label == 0) {
            this.label = 1;
            Object done = state.animateScrollBy(delta, this);
            if (done == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
