package q;

import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for Compose's size and padding modifiers under their obfuscated holder name,
 * read from their callers: h fillMaxWidth, g fillMaxSize, f fillMaxHeight, i size, q height,
 * n padding, t wrapContentHeight.
 */
public class a1_2 extends ui.Modifiers {
    protected a1_2() {
    }

    public static AbstractModifier h(Modifier modifier) {
        return fillMaxWidth(modifier);
    }

    public static AbstractModifier g(Modifier modifier) {
        return fillMaxSize(modifier);
    }

    public static AbstractModifier f(Modifier modifier) {
        return ModifierElement.on(modifier, "fillMaxHeight", 1f);
    }

    public static AbstractModifier i(Modifier modifier, float size) {
        return size(modifier, size);
    }

    public static AbstractModifier q(Modifier modifier, float height) {
        return height(modifier, height);
    }

    public static AbstractModifier n(Modifier modifier, float all) {
        return padding(modifier, all);
    }

    public static AbstractModifier t(Modifier modifier, Object alignment, int mask) {
        return wrapHeight(modifier);
    }
}
