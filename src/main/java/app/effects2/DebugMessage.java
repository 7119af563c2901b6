package app.effects2;

/**
 * A debug message, built only when p() is called, on a change of a node that the model observes:
 * the changed node and whether it is the model's transparent node.
 */
public final class DebugMessage extends na.j_2 implements ma.a_2 {
    public final expr.NodeChange change;
    public final EditorViewModel2 viewModel;
    public final int kind;

    public DebugMessage(expr.NodeChange change, EditorViewModel2 viewModel, int kind) {
        super(0);
        this.change = change;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return "Node changed: " + change.node + " (transparent: " + n6.b_2.u(change.node, viewModel.transparentNode) + ")";
    }
}
