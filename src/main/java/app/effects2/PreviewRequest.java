/*
 * Lazy debug message about a preview computation for an expression at a given resolution. Argument
 * order picks the format: (resolution, node) gives kind 1 and (node, resolution) gives kind 0.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import expr.ExprNode;
import functions.ActionCallback;

public final class PreviewRequest extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final int resolution;
    public final ExprNode model;

    public PreviewRequest(int i, ExprNode exprNode) {
        super(0);
        this.kind = 1;
        this.resolution = i;
        this.model = exprNode;
    }

    public PreviewRequest(ExprNode exprNode, int i) {
        super(0);
        this.kind = 0;
        this.model = exprNode;
        this.resolution = i;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        switch (i) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }

    public final String describe() {
        int i = this.kind;
        int resolution = this.resolution;
        ExprNode exprNode = this.model;
        switch (i) {
            case 0:
                // Kind 0 identifies the node only by its hash code.
                return "**** compute preview " + exprNode.hashCode() + " at resolution: " + resolution;
            default:
                // Kind 1 leads with the resolution and describes the node with
                // DefaultShape.describe.
                return resolution + " : " + DefaultShape.describe(exprNode);
        }
    }
}
