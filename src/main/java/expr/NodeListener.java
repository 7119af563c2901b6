/*
 * A single callable whose kind chooses one of three behaviours over a held expression node. Kind 0
 * forwards node changes to the node. Kinds 1 and 2 test a visited node against it and report a
 * match by throwing EarlyExit with TRUE. Kinds 3 and up treat the node as a FunCall and return the
 * constant value of a named argument.
 */
package expr;

public final class NodeListener extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final ExprNode node;

    public NodeListener(ExprNode exprNode, int i) {
        super(1);
        this.kind = i;
        this.node = exprNode;
    }

    public final void check(ExprNode exprNode) {
        try {
            int i = this.kind;
            ExprNode exprNode2 = this.node;
            switch (i) {
                // Kind 1 compares through n6.b_2.u; kind 2 takes the default branch, which matches
                // only the very same instance.
                case 1:
                    n6.b_2.B(exprNode, "it");
                    if (n6.b_2.u(exprNode2, exprNode)) {
                        // check returns normally when nothing matches, so a caller learns of a
                        // match only by catching EarlyExit.
                        throw new EarlyExit(Boolean.TRUE);
                    }
                    break;
                default:
                    n6.b_2.B(exprNode, "it");
                    if (exprNode2 == exprNode) {
                        throw new EarlyExit(Boolean.TRUE);
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // Any throwable, EarlyExit included, leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows without declaring, so a checked EarlyExit can leave this method.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Object lookupConstant(String str) {
        Object obj2 = null;
        // Both branches perform the same lookup.
        switch (this.kind) {
            case 3:
                n6.b_2.B(str, "key");
                // The held node must be a FunCall or the cast fails; a missing argument, or one
                // that is not a ConstantExpr, yields null.
                ExprNode argument = ((FunCall) this.node).getNamedArgument(str);
                ConstantExpr constantExpr = argument instanceof ConstantExpr ? (ConstantExpr) argument : null;
                if (constantExpr != null) {
                    obj2 = constantExpr.value;
                }
                return obj2;
            default:
                n6.b_2.B(str, "key");
                ExprNode argument2 = ((FunCall) this.node).getNamedArgument(str);
                ConstantExpr constantExpr2 = argument2 instanceof ConstantExpr ? (ConstantExpr) argument2 : null;
                if (constantExpr2 != null) {
                    obj2 = constantExpr2.value;
                }
                return obj2;
        }
    }

    @Override // ma.k_2
    public final Object G(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Kinds 1 and 2 return Unit when nothing matches; kinds 3 and up return the looked-up
        // value, which may be null.
        switch (this.kind) {
            case 0:
                NodeChange nodeChange = (NodeChange) obj;
                n6.b_2.B(nodeChange, "nodeChange");
                this.node.onNodeChange(nodeChange);
                return unit;
            case 1:
                check((ExprNode) obj);
                return unit;
            case 2:
                check((ExprNode) obj);
                return unit;
            case 3:
                return lookupConstant((String) obj);
            default:
                return lookupConstant((String) obj);
        }
    }
}
