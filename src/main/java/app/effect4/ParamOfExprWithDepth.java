/*
 * Immutable triple whose equality covers all three fields. equals compares expr and param with
 * n6.b_2.u and depth with ==, and hashCode mixes the same three, so one node and parameter seen at
 * two depths give two unequal entries.
 */
package app.effect4;

import expr.ExprNode;
import expr.FilterConfig;

// A parameter of an expression node together with the node's depth.
public final class ParamOfExprWithDepth {
    public final ExprNode expr;
    public final FilterConfig param;
    public final int depth;

    public ParamOfExprWithDepth(ExprNode expr, FilterConfig param, int depth) {
        // Both references pass n6.b_2.B, with their names, before any field is assigned.
        n6.b_2.B(expr, "expr");
        n6.b_2.B(param, "param");
        this.expr = expr;
        this.param = param;
        this.depth = depth;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParamOfExprWithDepth)) {
            return false;
        }
        ParamOfExprWithDepth that = (ParamOfExprWithDepth) other;
        ExprNode expr = that.expr;
        if (!n6.b_2.u(this.expr, expr)) {
            return false;
        }
        if (!n6.b_2.u(param, that.param)) {
            return false;
        }
        return depth == that.depth;
    }

    public int hashCode() {
        // Folds left to right with a factor of 31: hashes 2 and 3 with depth 1 give (2*31+3)*31+1
        // = 2016.
        return Integer.hashCode(depth) + ((param.hashCode() + (expr.hashCode() * 31)) * 31);
    }

    public String toString() {
        return l.a_2.n(new StringBuilder("ParamOfExprWithDepth(expr=").append(expr).append(", param=").append(param).append(", depth="), depth, ')');
    }
}
