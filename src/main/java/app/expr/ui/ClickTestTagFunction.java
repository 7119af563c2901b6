/*
 * One-argument callback that casts its argument to ExprNode, passes it with the name "it" to
 * n6.b_2.B, and returns Unit with no other effect.
 */
package app.expr.ui;

import expr.ExprNode;

public final class ClickTestTagFunction extends na.j_2 implements ma.k_2 {
    public static final ClickTestTagFunction INSTANCE = new ClickTestTagFunction();

    public ClickTestTagFunction() {
        super(1);
    }

    @Override
    public final Object G(Object node) {
        n6.b_2.B((ExprNode) node, "it");
        return kotlin.Unit.INSTANCE;
    }
}
