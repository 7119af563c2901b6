/*
 * Pairs an expression node with one filter parameter as an immutable value. Two pairs are equal
 * when both parts are equal, and the hash combines both parts.
 */
package app.effects2;

import expr.ExprNode;
import expr.FilterConfig;

public final class ExprParam {
    public final ExprNode expr;
    public final FilterConfig param;

    public ExprParam(ExprNode expr, FilterConfig param) {
        n6.b_2.B(expr, "expr");
        n6.b_2.B(param, "param");
        this.expr = expr;
        this.param = param;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExprParam)) {
            return false;
        }
        ExprParam other = (ExprParam) o;
        ExprNode otherExpr = other.expr;
        if (!n6.b_2.u(this.expr, otherExpr)) {
            return false;
        }
        if (!n6.b_2.u(param, other.param)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the expr hash by 31 and adds the param hash, so swapping the two parts
        // changes the result.
        int hash = expr.hashCode() * 31;
        return param.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The printed label reads ParamOfExpr, not the class name.
        return "ParamOfExpr(expr=" + expr + ", param=" + param + ")";
    }
}
