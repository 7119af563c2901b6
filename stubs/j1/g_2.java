package j1;

/**
 * Stand-in (stubs/) for ComposeUiNode.Companion's members under their obfuscated names: b the
 * constructor, e SetMeasurePolicy, d SetDensity, f SetLayoutDirection, g SetViewConfiguration,
 * c SetModifier. See node.LayoutNodeFactory.
 */
public final class g_2 extends node.LayoutNodeFactory {
    public static final node.LayoutNodeConstructor b = Constructor;
    public static final node.NodeProperty c = SetModifier;
    public static final node.NodeProperty d = SetDensity;
    public static final node.NodeProperty e = SetMeasurePolicy;
    public static final node.NodeProperty f = SetLayoutDirection;
    public static final node.NodeProperty g = SetViewConfiguration;

    private g_2() {
    }
}
