package app.iap;

/**
 * Stands in for Compose UI's ViewFactoryHolder (AndroidView's holder) under its shrunk name, on the stand-in
 * runtime: it makes the view with the factory at once and hands out one node.LayoutNode for it (the key as its
 * composite key hash). The parent composition, nested-scroll dispatcher and saveable registry are kept as given.
 */
public final class l_2 {
    public final android.view.View view;
    public final androidx.compose.runtime.CompositionContext parent;
    public final d1.d_2 dispatcher;
    public final androidx.compose.runtime.saveable.SaveableStateRegistry registry;
    private final node.LayoutNode layoutNode = new node.LayoutNode();

    public l_2(android.content.Context context, ma.k_2 factory, androidx.compose.runtime.CompositionContext parent,
               d1.d_2 dispatcher, androidx.compose.runtime.saveable.SaveableStateRegistry registry, String key) {
        this.view = (android.view.View) factory.G(context);
        this.parent = parent;
        this.dispatcher = dispatcher;
        this.registry = registry;
        layoutNode.compositeKeyHash = key;
    }

    public node.LayoutNode getLayoutNode() {
        return layoutNode;
    }
}
