/*
 * Single-method contract that turns an expression node into a value within an environment.
 */
package app.effects2;

import expr.Environment2;
import expr.ExprNode;

public interface ParamEvaluator {
    Object evaluate(ExprNode exprNode, Environment2 environment2);
}
