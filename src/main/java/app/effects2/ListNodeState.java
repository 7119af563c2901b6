/*
 * Effect that keeps a list constant in an expression node and grows it by one point on each
 * attach. It cannot be removed, and execute does nothing.
 */
package app.effects2;

import expr.ConstantExpr;
import expr.ExprNode;
import expr.NodeRef;
import expr.NumericValue;
import intrinsics.Intrinsics;
import java.util.List;
import linalg.Mat3;
import linalg.Vector2;

public final class ListNodeState extends NamedEffect {
    public final NodeRef nodeRef;
    /**
     * Used as the starting list when the node does not yet hold a list constant.
     */
    public final List defaultList;

    public ListNodeState(String str, NumericValue numericValue, List list) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(numericValue, "nodeRef");
        this.nodeRef = numericValue;
        this.defaultList = list;
    }

    @Override
    public final boolean isRemovable() {
        return false;
    }

    @Override
    public final void attach(Vector2 point2) {
        List list = null;
        NodeRef nodeRef = this.nodeRef;
        // Only a ConstantExpr whose value is a List is reused. Any other node content is dropped,
        // and the method starts again from defaultList.
        ExprNode exprNode = nodeRef.get();
        ConstantExpr constantExpr = null;
        if (exprNode instanceof ConstantExpr) {
            constantExpr = (ConstantExpr) exprNode;
        }
        if (constantExpr != null) {
            Object obj = constantExpr.value;
            if (obj instanceof List) {
                list = (List) obj;
            }
        }
        if (list == null) {
            list = this.defaultList;
        }
        // Very large lists are stored unchanged
        if (list.size() < 2048) {
            // Lists shorter than 2048 get point2 appended.
            list = collectionutils.ListOps.plusElement(list, point2);
        }
        // The node is rewritten even when the list was left unchanged.
        nodeRef.setNode(new ConstantExpr(list));
    }

    @Override
    public final void execute(Mat3 mat3) {
    }
}
