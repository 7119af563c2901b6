package motion;

/**
 * Stand-in (stubs/) for Compose animation's animateFloatAsState under a made-up holder name: hands on to
 * m.h_2.c (the stand-in animate*AsState, which runs no frames, so the state holds the target at once).
 */
public final class FloatAnimation {
    private FloatAnimation() {
    }

    public static compose.runtime.internal.Flag animateFloat(float targetValue, Object animationSpec, e0.i_2 composer, int changed) {
        return m.h_2.c(targetValue, null, animationSpec, null, "FloatAnimation", null, composer, changed, 0);
    }
}
