package androidx.compose.ui.draw;

import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for Compose's draw modifiers under their obfuscated holder name: a alpha, b clip,
 * c drawWithCache, d drawBehind, f drawWithContent, i rotate. They are kept on the node; nothing is drawn.
 */
public final class a_2 {
    private a_2() {
    }

    public static AbstractModifier a(Modifier modifier, float alpha) {
        return ModifierElement.on(modifier, "alpha", alpha);
    }

    public static AbstractModifier b(Modifier modifier, Object shape) {
        return ModifierElement.on(modifier, "clip", shape);
    }

    /** The start of a drawWithCache chain; the cache state follows it through then (m). */
    public static AbstractModifier c(Modifier modifier) {
        return ModifierElement.on(modifier, "drawWithCache");
    }

    public static AbstractModifier d(Modifier modifier, Object onDraw) {
        return ModifierElement.on(modifier, "drawBehind", onDraw);
    }

    public static AbstractModifier f(Modifier modifier, Object onDraw) {
        return ModifierElement.on(modifier, "drawWithContent", onDraw);
    }

    public static AbstractModifier i(Modifier modifier, float degrees) {
        return ModifierElement.on(modifier, "rotate", degrees);
    }
}
