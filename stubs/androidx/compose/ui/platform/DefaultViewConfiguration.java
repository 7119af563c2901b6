package androidx.compose.ui.platform;

/**
 * Stand-in (stubs/): the view configuration that the stand-in runtime's LocalViewConfiguration
 * (g1_2.p) gives when none is provided, with Android's default timeouts and an 8 px touch slop.
 */
public final class DefaultViewConfiguration implements j2_2 {
    public static final DefaultViewConfiguration INSTANCE = new DefaultViewConfiguration();

    private DefaultViewConfiguration() {
    }

    @Override
    public long getLongPressTimeoutMillis() {
        return android.view.ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public long getDoubleTapTimeoutMillis() {
        return android.view.ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public long getDoubleTapMinTimeMillis() {
        return 40L;
    }

    @Override
    public float getTouchSlop() {
        return 8f;
    }
}
