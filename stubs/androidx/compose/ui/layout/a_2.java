package androidx.compose.ui.layout;

import compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import node.LayoutNodeFactory;
import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for Compose UI's layout helpers under their obfuscated holder name: k is
 * materializerOf (the block that writes a modifier onto the node being emitted), i the layout
 * modifier, m onGloballyPositioned and n positionInRoot.
 */
public final class a_2 {
    private a_2() {
    }

    /** materializerOf: invoke(updater, composer, changed) sets the modifier on the current node. */
    public static ComposableLambda k(Modifier modifier) {
        Function3<Object, Object, Object, Object> block = (updater, composer, changed) -> {
            runtime.ComposeRuntime.set((compose.runtime.internal.Composer) composer, modifier, LayoutNodeFactory.SetModifier);
            return kotlin.Unit.INSTANCE;
        };
        return new ComposableLambda(-1586257396, block);
    }

    public static AbstractModifier i(Modifier modifier, Object measure) {
        return ModifierElement.on(modifier, "layout", measure);
    }

    public static AbstractModifier m(Modifier modifier, Object onPositioned) {
        return ModifierElement.on(modifier, "onGloballyPositioned", onPositioned);
    }

    /** positionInRoot: the stand-in lays nothing out, so every node stands at the origin (Offset.Zero). */
    public static long n(Object coordinates) {
        return 0L;
    }
}
