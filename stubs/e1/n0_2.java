package e1;

import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/** Stand-in (stubs/) for Compose's pointerInput modifiers under their obfuscated holder name: b with one key, c with keys. */
public final class n0_2 {
    private n0_2() {
    }

    public static AbstractModifier b(Modifier modifier, Object key, Object block) {
        return ModifierElement.on(modifier, "pointerInput", key, block);
    }

    public static AbstractModifier c(Modifier modifier, Object[] keys, Object block) {
        return ModifierElement.on(modifier, "pointerInput", keys, block);
    }
}
