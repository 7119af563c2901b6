/*
 * Pairs an expression node with an integer kind and turns the pair into a one-line log message.
 * describe picks a fixed text by kind and appends the node, or a detail drawn from it. evaluate,
 * the ActionCallback entry point, returns that same text. Kinds 0 through 16 each have their own
 * message, and every other value shares the default one.
 */
package expr;

import app.callbacks.ActionCallback;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;

public final class DescribedNode extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final ExprNode node;

    public DescribedNode(ExprNode expr, int kind) {
        super(0);
        this.kind = kind;
        this.node = expr;
    }

    /**
     * The node is built into the text through string concatenation, so its toString decides most
     * of the output.
     */
    public final String describe() {
        switch(this.kind) {
            case 0:
                return "====== a = " + this.node;
            case 1:
                return "====== b = " + this.node;
            case 2:
                return "====== iterpolated: " + this.node;
            case 3:
                return "XImageNodeRef.getImageViewFunCall() with node=" + this.node;
            case 4:
                // The appended flag is true when ComposeHelpersKt.hasParentNamed finds a parent
                // called load-image above this node.
                return "on node : " + this.node + " - is load image= " + ComposeHelpersKt.hasParentNamed(this.node, "load-image");
            // For a ConstantExpr the message also names the class of its held value. For example,
            // a constant holding a Double ends in "class java.lang.Double". Any other node type,
            // or a constant whose value is null, prints null there.
            case 5: {
                final ExprNode node = this.node;
                ConstantExpr constantExpr;
                if (node instanceof ConstantExpr) {
                    constantExpr = (ConstantExpr) node;
                } else {
                    constantExpr = null;
                }
                Class valueClass = null;
                if (constantExpr != null) {
                    Object value = constantExpr.value;
                    if (value != null) {
                        valueClass = value.getClass();
                    }
                }
                return "on node : " + node + " - " + node.getClass() + " - " + valueClass;
            }
            case 6:
                return "call to getNewNode(" + this.node + ")";
            // Kinds 7 and 8 print the node's hash code rather than its text.
            case 7:
                return "**** compute timings " + this.node
                    .hashCode();
            case 8:
                return "**** compute full res " + this.node
                    .hashCode();
            case 9:
                return "resetEffect on source: " + this.node;
            case 10:
                return "source history: " + this.node;
            case 11:
                return "decoded LabCode: " + this.node;
            case 12:
                return "Set stable to: " + this.node;
            case 13:
                return "Compute preview for " + this.node;
            case 14:
                return "Got preview for " + this.node;
            case 15:
                return "Toggle button setting node to " + this.node;
            case 16:
                return "onSaveButtonClick videoNode=" + this.node;
            // Any kind outside 0 to 16, negative values included, ends up here.
            default:
                return "set to converted expr: " + this.node;
        }
    }

    @Override
    public Object evaluate() {
        return this.describe();
    }

}
