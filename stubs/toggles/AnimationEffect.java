package toggles;

import androidx.compose.animation.core.TweenSpec;

/**
 * Stand-in (stubs/) for the LaunchedEffect block that scales an item in or out under a made-up name: the scale
 * goes to 1 when the item is shown and to 0.8 when it is not. The stand-in runtime draws no frames, so the
 * scale takes its target at once.
 */
public final class AnimationEffect implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final m.d_2 scale;
    private final boolean visible;
    private final TweenSpec<Float> spec;

    public AnimationEffect(m.d_2 scale, boolean visible, TweenSpec<Float> spec, kotlin.coroutines.Continuation<?> completion) {
        this.scale = scale;
        this.visible = visible;
        this.spec = spec;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        scale.c.setValue(visible ? 1f : 0.8f);
        return kotlin.Unit.INSTANCE;
    }
}
