package toggles;

import androidx.compose.animation.core.TweenSpec;
import app.ui.FlowActionLambda;

/**
 * Stand-in (stubs/) for the LaunchedEffect block that fades an item in or out under a made-up name: the alpha
 * goes to 1 when the item is shown and to 0 when it is not, and a faded-out item calls onFinished. The stand-in
 * runtime draws no frames, so the alpha takes its target at once.
 */
public final class FadeEffect implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final m.d_2 alpha;
    private final boolean visible;
    private final TweenSpec<Float> spec;
    private final FlowActionLambda onFinished;

    public FadeEffect(m.d_2 alpha, boolean visible, TweenSpec<Float> spec, FlowActionLambda onFinished,
            kotlin.coroutines.Continuation<?> completion) {
        this.alpha = alpha;
        this.visible = visible;
        this.spec = spec;
        this.onFinished = onFinished;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        alpha.c.setValue(visible ? 1f : 0f);
        if (!visible) {
            onFinished.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
