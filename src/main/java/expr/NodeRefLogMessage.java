package expr;

import app.ui2.j_2;
import ma.a_2;

/** Log line of a matrix node reference reading its node (kind 1: the matrix is looked up). */
public final class NodeRefLogMessage extends j_2 implements a_2 {
    public final ExprNode node;
    public final NodeRef ref;
    public final int kind;

    public NodeRefLogMessage(ExprNode node, NodeRef ref, int kind) {
        super(0);
        this.node = node;
        this.ref = ref;
        this.kind = kind;
    }

    public String invoke() {
        return "current matrix of " + ref + " from node " + node;
    }

    @Override
    public Object p() {
        return invoke();
    }
}
