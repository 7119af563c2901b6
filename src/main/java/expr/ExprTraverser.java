/*
 * Walks an expression tree depth first, calling visitor with each node before its children, plus a
 * per-kind hook for calls, assignments, lists, conditionals, constants, lambdas and cached nodes.
 * The three visitor fields are public and can be swapped before a walk, as MatchCollector does
 * with callVisitor. An EvalError raised while one node is handled is caught in that node's own
 * call and passed to errorVisitor, and the walk goes on with that node's siblings.
 */
package expr;

import app.actions.MessageLambda;
import app.shapes.ExprOperation;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExprTraverser {
    public ma.k_2 visitor = ExprOperation.TYPE_NODE_8;
    public ma.k_2 callVisitor = ExprOperation.TYPE_NODE_4;
    public ma.k_2 errorVisitor = ExprOperation.TYPE_NODE_10;

    /**
     * intoLambdas decides whether lambda bodies are entered; every recursive call passes it on
     * unchanged except the one under a quote.
     */
    public final void traverse(ExprNode expr, boolean intoLambdas) {
        n6.b_2.B(expr, "node");
        try {
            // keeps the catch clause below legal for a checked EvalError
            if (false) {
                throw (EvalError) null;
            }
            this.visitor.G(expr);
            if (expr instanceof FunCall) {
                this.callVisitor.G(expr);
                // The called function is walked before any argument.
                traverse(((FunCall) expr).function, intoLambdas);
                for (ExprNode child : (ArrayList<ExprNode>) da.t_2.W1(((FunCall) expr).namedArguments.values(), ((FunCall) expr).arguments)) {
                    traverse(child, intoLambdas);
                }
            } else if (expr instanceof SetExpr) {
                ExprOperation.TYPE_NODE_9.G(expr);
                traverse(((SetExpr) expr).expr, intoLambdas);
            } else if (expr instanceof ListExpr) {
                ExprOperation.TYPE_NODE_3.G(expr);
                Iterator it = ((ListExpr) expr).items.iterator();
                while (it.hasNext()) {
                    traverse((ExprNode) it.next(), intoLambdas);
                }
            } else if (expr instanceof IfExpr) {
                ExprOperation.TYPE_NODE_5.G(expr);
                traverse(((IfExpr) expr).thenBranch, intoLambdas);
                // An if without an else branch has a null elseBranch, which is skipped.
                ExprNode exprNode = ((IfExpr) expr).elseBranch;
                if (exprNode != null) {
                    traverse(exprNode, intoLambdas);
                }
            } else if (expr instanceof ConstantExpr) {
                ExprOperation.TYPE_NODE_2.G(expr);
            } else if (expr instanceof LambdaExpr) {
                ExprOperation.TYPE_NODE_6.G(expr);
                if (intoLambdas) {
                    traverse(((LambdaExpr) expr).body, intoLambdas);
                }
            } else if (expr instanceof CachedNode) {
                ExprOperation.TYPE_NODE_7.G(expr);
            } else if (expr instanceof QuoteExpr) {
                // The inner expression is walked with intoLambdas forced to false, so lambda
                // bodies inside a quote stay unvisited; the quote node itself gets no per-kind
                // hook.
                traverse(((QuoteExpr) expr).inner, false);
            }
        } catch (EvalError error) {
            this.errorVisitor.G(error.value);
        }
        MessageLambda.returnValue.p();
    }
}
