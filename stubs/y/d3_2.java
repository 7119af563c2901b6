package y;

/**
 * Stand-in (stubs/) for the coroutine of Compose material Slider's snap to a tick under its obfuscated
 * name: drags the state from current to target in one step (the stand-in runtime does not animate,
 * so the velocity is not used), then calls onValueChangeFinished if there is one.
 */
public final class d3_2 extends ha.h_2 implements ma.n_2 {
    private final y2_2 state;
    private final float current;
    private final float target;
    private final float velocity;
    private final ma.a_2 onFinished;

    public d3_2(y2_2 state, float current, float target, float velocity, ma.a_2 onFinished, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.current = current;
        this.target = target;
        this.velocity = velocity;
        this.onFinished = onFinished;
    }

    @Override
    public Object C(Object scope, Object continuation) {
        return ((d3_2) h(scope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new d3_2(state, current, target, velocity, onFinished, continuation);
    }

    @Override
    public Object l(Object result) {
        n6.b_2.L0(result);
        state.dragBy(target - current);
        if (onFinished != null) {
            onFinished.p();
        }
        return kotlin.Unit.INSTANCE;
    }
}
