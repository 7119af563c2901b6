package tools;

/**
 * Stand-in (stubs/) for Compose foundation's scroll and click modifiers under a made-up name; hands on to dd.z
 * (rememberScrollState c0, horizontalScroll R, verticalScroll i0, clickable t).
 */
public final class LightTools {
    private LightTools() {
    }

    public static compose.runtime.internal.Flag rememberScrollState(e0.i_2 composer) {
        return dd.z.c0(composer);
    }

    public static ui.AbstractModifier horizontalScroll(ui.Modifier modifier, Object scrollState) {
        return dd.z.R(modifier, scrollState);
    }

    public static ui.AbstractModifier verticalScroll(ui.Modifier modifier, Object scrollState) {
        return dd.z.i0(modifier, scrollState);
    }

    public static ui.AbstractModifier clickable(ui.Modifier modifier, Object onClick) {
        return dd.z.t(modifier, onClick);
    }
}
