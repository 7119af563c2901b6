package app.effects2;

import app.effect.BlurProcedures;
import expr.Environment2;
import expr.EvalContext;
import expr.ExprEvaluator;
import expr.ExprNode;

/**
 * Evaluates nodes with the interpreter, in an evaluation context of its own (no result cache,
 * resolution 0, as BlurProcedures.createEnvironment makes it).
 */
public final class NodeEvaluator implements ParamEvaluator {
    public final EvalContext context = BlurProcedures.createEnvironment();

    @Override
    public Object evaluate(ExprNode exprNode, Environment2 environment2) {
        return ExprEvaluator.evaluate(exprNode, environment2, context);
    }
}
