package expr;

import ma.k_2;
import n6.b_2;

public final class CachedNode extends ExprNode {
    public final String name;
    public int startIndex;
    public int endIndex;

    public CachedNode(String name) {
        this.name = name;
        this.startIndex = -1;
        this.endIndex = -1;
    }

    @Override
    public ExprNode copy(kotlin.jvm.functions.Function1 evaluator) {
        b_2.B(evaluator, "transform");
        ExprNode existingCopy = (ExprNode) evaluator.invoke(this);
        // A non-null result from the transform is reused as is; otherwise a new node carries
        // the name and the state copied from this node.
        if (existingCopy == null) {
            CachedNode newCopy = new CachedNode(this.name);
            newCopy.copyFrom(this);
            return newCopy;
        } else {
            return existingCopy;
        }
    }

    public String toString() {
        return name;
    }
}
