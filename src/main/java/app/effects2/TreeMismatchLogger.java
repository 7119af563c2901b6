/*
 * Builds debug text about a parent and a child expression node, chosen by kind and returned by
 * invoke. Kinds 0 to 3 say that a selected or viewed node, or its tree view, is not inside the
 * current tree. They also show what ComposeHelpersKt.isDescendant returns for the pair. Any other
 * kind reports a failed interpolation between the two nodes.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import expr.ExprNode;
import ma.ActionCallback;

public final class TreeMismatchLogger extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    /**
     * For kinds 0 to 3 this is the containing tree; for other kinds it is the first end of the
     * interpolation.
     */
    public final ExprNode parent;
    /**
     * The node that kinds 0 to 3 report as missing from the parent; for other kinds, the second
     * end of the interpolation.
     */
    public final ExprNode child;

    public TreeMismatchLogger(ExprNode exprNode, ExprNode exprNode2, int i) {
        super(0);
        this.kind = i;
        this.parent = exprNode;
        this.child = exprNode2;
    }

    public final String describeTreeMismatch() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("Detected selectedExpr is not a child of currentExpr (from == standpoint: ");
                ExprNode exprNode = this.parent;
                // The message is built whatever isDescendant returns; its result only fills the
                // parentheses.
                sb.append(ComposeHelpersKt.isDescendant(exprNode, this.child));
                sb.append("): ");
                // Both nodes are printed through their toString, child first, then parent.
                sb.append(this.child);
                sb.append(" not in ");
                sb.append(exprNode);
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder("Detected viewedExpr is not a child of currentExpr (from == standpoint: ");
                ExprNode exprNode2 = this.parent;
                sb2.append(ComposeHelpersKt.isDescendant(exprNode2, this.child));
                sb2.append("): ");
                sb2.append(this.child);
                sb2.append(" not in ");
                sb2.append(exprNode2);
                return sb2.toString();
            case 2:
                StringBuilder sb3 = new StringBuilder("Detected activeExprTreeView is not a child of currentExprTreeView (from == standpoint: ");
                ExprNode exprNode3 = this.parent;
                sb3.append(ComposeHelpersKt.isDescendant(exprNode3, this.child));
                sb3.append("): ");
                sb3.append(this.child);
                sb3.append(" not in ");
                sb3.append(exprNode3);
                return sb3.toString();
            case 3:
                StringBuilder sb4 = new StringBuilder("Detected viewedExprTreeView is not a child of currentExprTreeView (from == standpoint: ");
                ExprNode exprNode4 = this.parent;
                sb4.append(ComposeHelpersKt.isDescendant(exprNode4, this.child));
                sb4.append("): ");
                sb4.append(this.child);
                sb4.append(" not in ");
                sb4.append(exprNode4);
                return sb4.toString();
            default:
                // Every kind above 3 lands here, with the parent printed before the child.
                return "failed to interpolate between " + this.parent + " and " + this.child;
        }
    }

    @Override // ma.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return describeTreeMismatch();
            case 1:
                return describeTreeMismatch();
            case 2:
                return describeTreeMismatch();
            case 3:
                return describeTreeMismatch();
            default:
                return describeTreeMismatch();
        }
    }
}
