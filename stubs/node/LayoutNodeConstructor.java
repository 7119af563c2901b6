package node;

import compose.runtime.internal.NodeFactory;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in (stubs/) for ComposeUiNode.Constructor: makes an empty LayoutNode. It carries the names
 * that the files give the node factory.
 */
public final class LayoutNodeConstructor implements NodeFactory, Function0<Object>, material.ComposeNodeFactory, c0.ComposeNodeFactory,
        theme.ComposeNodeFactory, widgets.ComposeNodeFactory, factory.ComposeNodeFactory,
        factories.ComposeNodeFactory, themes.ComposeNodeFactory, app.factory.ComposeNodeFactory,
        app.theme.ComposeNodeFactory, app.compose.factory.ComposeNodeFactory, c0.k2_2 {
    public static final LayoutNodeConstructor INSTANCE = new LayoutNodeConstructor();

    private LayoutNodeConstructor() {
    }

    @Override
    public Object create() {
        return new LayoutNode();
    }

    @Override
    public Object invoke() {
        return create();
    }
}
