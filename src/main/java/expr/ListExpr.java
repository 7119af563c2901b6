/*
 * An expression node holding an ordered sequence of child expressions, printed as a begin form.
 * copy rebuilds it with a transform.
 */
package expr;

import app.collections.CollectionUtils;
import app.collections.CollectionUtils2;
import app.functions.Evaluator;
import app.shapes.ExprOperation;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ListExpr extends ExprNode {
    /**
     * The constructor stores the caller's list by reference and does not copy it.
     */
    public final ArrayList<ExprNode> items;

    public ListExpr(ArrayList<ExprNode> arrayList) {
        this.items = arrayList;
    }

    @Override // expr.ExprNode
    public ExprNode copy(kotlin.jvm.functions.Function1 evaluator) {
        Intrinsics.checkNotNullParameter(evaluator, "transform");
        ExprNode apply = (ExprNode) evaluator.invoke(this);
        if (apply == null) {
            Iterable<ExprNode> iterable = this.items;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(iterable));
            for (ExprNode exprNode : iterable) {
                arrayList.add(exprNode.copy(evaluator));
            }
            apply = new ListExpr(new ArrayList(arrayList));
            apply.copyFrom(this);
        }
        return apply;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("(begin ");
        // Children are joined with single spaces, each rendered by ExprOperation.TO_STRING, inside
        // "(begin " and ")".
        sb.append(CollectionUtils2.joinToString(this.items, " ", null, null, ExprOperation.TO_STRING, 30));
        sb.append(')');
        return sb.toString();
    }
}
