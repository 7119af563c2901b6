package expr;

import app.ui2.CancelFlag;

/**
 * The visitor of a node walk that raises found once it meets target: kind 1 matches an equal node,
 * other kinds only the very same instance, as NodeListener's check does.
 */
public final class ChildObserver implements kotlin.jvm.functions.Function1<ExprNode, kotlin.Unit> {
    public final ExprNode target;
    public final CancelFlag found;
    public final int kind;

    public ChildObserver(ExprNode target, CancelFlag found, int kind) {
        this.target = target;
        this.found = found;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(ExprNode node) {
        if (kind == 1 ? n6.b_2.u(target, node) : target == node) {
            found.value = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
