package platform;

/** Stand-in (stubs/) for Compose's rememberScrollState and Modifier.horizontalScroll under a made-up holder: hand on to dd.z. */
public final class ScrollSupport {
    private ScrollSupport() {
    }

    public static compose.runtime.internal.Flag rememberScrollState(e0.i_2 composer) {
        return dd.z.c0(composer);
    }

    public static ui.AbstractModifier horizontalScroll(ui.Modifier modifier, Object scrollState) {
        return dd.z.R(modifier, scrollState);
    }
}
