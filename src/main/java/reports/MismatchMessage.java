package reports;

import expr.ExprNode;

/** A debug message, built only when p() is called, naming a model stack whose node is not the one its view entry holds. */
public final class MismatchMessage extends na.j_2 implements ma.a_2 {
    public final String label;
    public final app.effects2.EditorViewModel2 owner;
    public final ExprNode modelNode;
    public final ExprNode viewNode;
    public final int kind;

    public MismatchMessage(String label, app.effects2.EditorViewModel2 owner, ExprNode modelNode, ExprNode viewNode, int kind) {
        super(0);
        this.label = label;
        this.owner = owner;
        this.modelNode = modelNode;
        this.viewNode = viewNode;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return "Detected " + label + "Expr in model differs from view: " + modelNode + " vs " + viewNode;
    }
}
