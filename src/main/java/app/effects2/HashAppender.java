/*
 * Records as text which function calls a traversal of an expression visits, writing into a
 * StringBuilder owned by the caller.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import expr.ExprTraverser;
import expr.FunCall;
import functions.Evaluator;
import intrinsics.Intrinsics;

/**
 * Kind 1 installs a kind-0 instance as the traverser's call visitor. Kind 0 appends each visited
 * FunCall's hash code and a space.
 */
public final class HashAppender extends AbstractLogMessage implements Evaluator {
    public final StringBuilder builder;
    public final int kind;

    public HashAppender(int i, StringBuilder sb) {
        super(1);
        this.kind = i;
        this.builder = sb;
    }

    @Override // functions.Evaluator
    public final Object evaluate(Object obj) {
        int i = this.kind;
        StringBuilder sb = this.builder;
        switch (i) {
            case 0:
                FunCall funCall = (FunCall) obj;
                Intrinsics.checkNotNullParameter(funCall, "it");
                // Each entry is the hash followed by a space, so n visits leave n space-separated
                // numbers with a trailing space, as in "17 42 ".
                sb.append(funCall.hashCode() + " ");
                return Unit.INSTANCE;
            default:
                ExprTraverser exprTraverser = (ExprTraverser) obj;
                Intrinsics.checkNotNullParameter(exprTraverser, "$this$traverse");
                // The new visitor shares this builder, so its output lands where the caller reads
                // it.
                exprTraverser.callVisitor = new HashAppender(0, sb);
                return Unit.INSTANCE;
        }
    }
}
