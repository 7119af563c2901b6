package n;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollExtensionsKt;

/**
 * Stand-in (stubs/) for the coroutine that foundation's scroll semantics launch for a ScrollBy action, under its
 * obfuscated name: animates the scroll state by y on a vertical axis, else by x (with the default spring).
 */
public final class x2_2 extends ha.h_2 implements ma.n_2 {
    private final boolean vertical;
    private final ScrollState state;
    private final float y;
    private final float x;
    private int label;

    public x2_2(boolean vertical, ScrollState state, float y, float x, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.vertical = vertical;
        this.state = state;
        this.y = y;
        this.x = x;
    }

    @Override
    public Object C(Object scope, Object continuation) {
        return ((x2_2) h(scope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new x2_2(vertical, state, y, x, continuation);
    }

    @Override
    public Object l(Object result) {
        n6.b_2.L0(result);
        if (this.label == 0) {
            this.label = 1;
            Object done = ScrollExtensionsKt.animateScrollBy(state, vertical ? y : x, new SpringSpec<Float>(1f, 1500f, null), this);
            if (done == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
