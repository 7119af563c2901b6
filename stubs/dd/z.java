package dd;

import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for the Compose members that the shrinker merged into this class under its
 * shrunk name, read from their callers: c0 rememberScrollState, R horizontalScroll, i0 verticalScroll,
 * t clickable, X lerp, H ContentAlpha.disabled.
 */
public final class z {
    private z() {
    }

    /** rememberScrollState(): the remembered state of the scroll position, starting at 0. */
    public static compose.runtime.internal.Flag c0(e0.i_2 composer) {
        e0.x_2 c = (e0.x_2) composer;
        Object state = c.B();
        if (!(state instanceof compose.runtime.internal.Flag)) {
            state = new compose.runtime.internal.Flag(0);
            c.k0(state);
        }
        return (compose.runtime.internal.Flag) state;
    }

    public static AbstractModifier R(Modifier modifier, Object scrollState) {
        return ModifierElement.on(modifier, "horizontalScroll", scrollState);
    }

    public static AbstractModifier i0(Modifier modifier, Object scrollState) {
        return ModifierElement.on(modifier, "verticalScroll", scrollState);
    }

    public static AbstractModifier t(Modifier modifier, Object onClick) {
        return ModifierElement.on(modifier, "clickable", onClick);
    }

    public static float X(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** ContentAlpha.disabled: 0.38 on every background in the stand-in's dark theme. */
    public static float H(e0.i_2 composer, int changed) {
        return 0.38f;
    }
}
