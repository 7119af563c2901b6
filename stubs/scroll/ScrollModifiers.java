package scroll;

/** Stand-in (stubs/) for Compose foundation's rememberScrollState and Modifier.verticalScroll under a made-up holder: hand on to dd.z. */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static compose.runtime.internal.Flag rememberState(e0.i_2 composer) {
        return dd.z.c0(composer);
    }

    public static ui.AbstractModifier scrollable(ui.Modifier modifier, Object scrollState) {
        return dd.z.i0(modifier, scrollState);
    }
}
