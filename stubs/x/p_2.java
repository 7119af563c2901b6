package x;

/**
 * Stand-in (stubs/) for the selection magnifier's LaunchedEffect block under its obfuscated name: the
 * animatable follows the target's value; the stand-in runtime draws no frames, so it takes it at once.
 */
public final class p_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final compose.runtime.internal.r2_2 target;
    private final m.d_2 animation;

    public p_2(compose.runtime.internal.r2_2 target, m.d_2 animation, kotlin.coroutines.Continuation<?> completion) {
        this.target = target;
        this.animation = animation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        animation.c.setValue(target.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
