/*
 * Wraps one ExprNode, exposed through a field typed as Object.
 */
package app.cache2;

import expr.ExprNode;

public final class Holder {
    public final Object value;

    public Holder(ExprNode exprNode) {
        this.value = exprNode;
    }
}
