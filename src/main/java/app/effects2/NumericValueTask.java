/*
 * Reads a constant out of an expression node for a picker: modes 0 to 2 yield a Double and any
 * higher mode yields a Mat3. Each call reads source again, so the result follows the node's
 * current state.
 */
package app.effects2;

import app.functions.ActionCallback;
import linalg.Matrices;
import linalg.Mat3;
import app.ui2.AbstractLogMessage;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.NodeRef;

public final class NumericValueTask extends AbstractLogMessage implements ActionCallback {
    public final NodeRef source;
    /**
     * Chooses both the result type in invoke and the fallback in getValue.
     */
    public final int mode;

    public NumericValueTask(NodeRef source, int mode) {
        super(0);
        this.source = source;
        this.mode = mode;
    }

    @Override // app.functions.ActionCallback
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return getValue();
            case 1:
                return getValue();
            case 2:
                return getValue();
            default:
                // A node that is not constant, or a constant that is not a Mat3, gives
                // Matrices.identity().
                ExprNode exprNode = this.source.get();
                ConstantExpr constantExpr2 = exprNode instanceof ConstantExpr ? (ConstantExpr) exprNode : null;
                Object obj = constantExpr2 != null ? constantExpr2.value : null;
                Mat3 mat3 = obj instanceof Mat3 ? (Mat3) obj : null;
                return mat3 == null ? Matrices.identity() : mat3;
        }
    }

    /**
     * Takes the node's constant value when it is a Number and widens it to double. Otherwise it
     * falls back to 0.0 in modes 0 and 1, and to 1.0 in other modes. For example, an Integer 3
     * gives 3.0 in any mode, while a String constant gives 0.0 in mode 0 but 1.0 in mode 2.
     */
    public final Double getValue() {
        ConstantExpr constantExpr;
        ConstantExpr constantExpr2;
        ConstantExpr constantExpr3;
        switch (this.mode) {
            case 0:
                ExprNode exprNode = this.source.get();
                constantExpr = exprNode instanceof ConstantExpr ? (ConstantExpr) exprNode : null;
                Object obj = constantExpr != null ? constantExpr.value : null;
                Number number = obj instanceof Number ? (Number) obj : null;
                return Double.valueOf(number != null ? number.doubleValue() : 0.0d);
            case 1:
                ExprNode exprNode2 = this.source.get();
                constantExpr2 = exprNode2 instanceof ConstantExpr ? (ConstantExpr) exprNode2 : null;
                Object obj2 = constantExpr2 != null ? constantExpr2.value : null;
                Number number2 = obj2 instanceof Number ? (Number) obj2 : null;
                return Double.valueOf(number2 != null ? number2.doubleValue() : 0.0d);
            default:
                ExprNode exprNode3 = this.source.get();
                constantExpr3 = exprNode3 instanceof ConstantExpr ? (ConstantExpr) exprNode3 : null;
                Object obj3 = constantExpr3 != null ? constantExpr3.value : null;
                Number number3 = obj3 instanceof Number ? (Number) obj3 : null;
                return Double.valueOf(number3 != null ? number3.doubleValue() : 1.0d);
        }
    }
}
