package app.effects2;

import expr.Environment2;
import expr.EvalContext;
import expr.ExprEvaluator;
import expr.ExprNode;

/**
 * Evaluates nodes with the interpreter, in an evaluation context of its own (no result cache,
 * resolution 0). The pickers need parameter values only, so the context asks for frames (type 3):
 * image procedures give their output frame without computing pixels. It hands back the value itself (the payload),
 * as the pickers read it beside a parameter's own value.
 */
public final class NodeEvaluator implements ParamEvaluator {
    public final EvalContext context = new EvalContext(new app.cache.NoOpResultCache(), new expr.ResolutionChooser(0),
            new expr.EvalTask(new expr.ConstantExpr(Integer.valueOf(0)), 0, 3), null, null, 3, null, 192);

    @Override
    public Object evaluate(ExprNode exprNode, Environment2 environment2) {
        // A node that gives no value here (EvalException, as a mapped value's frame-only map, or an error) gives null:
        // the binding is left without a value, as AbstractMatrixNode.currentMatrix leaves a failed one.
        try {
            return ExprEvaluator.evaluate(exprNode, environment2, context).payload;
        } catch (Exception e) {
            return null;
        }
    }
}
