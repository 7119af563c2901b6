package p0;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in (stubs/) for Compose's ComposedModifier under its obfuscated name: the element that
 * Modifier.composed adds, holding its factory (K), which materialize runs with a composer.
 */
public class h_2 extends ui.ModifierElement implements j_2 {
    public final Function3<Object, Object, Object, Object> K;

    public h_2(Object inspectorInfo, Function3<Object, Object, Object, Object> factory) {
        super("composed", inspectorInfo, factory);
        this.K = factory;
    }
}
