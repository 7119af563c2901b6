package m;

/**
 * Stand-in (stubs/) for Compose's animate*AsState under their obfuscated holder name: a the Dp one,
 * c the general one (value, converter, spec, threshold, label, listener). The stand-in runtime runs
 * no frames, so the state holds the target value at once.
 */
public final class h_2 {
    private h_2() {
    }

    public static compose.runtime.internal.Flag a(float targetDp, Object animationSpec, e0.i_2 composer, int changed, int defaults) {
        return animated(new b2.d_2(targetDp), composer);
    }

    public static compose.runtime.internal.Flag c(Object targetValue, Object typeConverter, Object animationSpec,
            Object visibilityThreshold, String label, Object finishedListener, e0.i_2 composer, int changed, int defaults) {
        return animated(targetValue, composer);
    }

    private static compose.runtime.internal.Flag animated(Object targetValue, e0.i_2 composer) {
        return runtime.ComposeRuntime.rememberUpdatedState(targetValue, composer);
    }
}
