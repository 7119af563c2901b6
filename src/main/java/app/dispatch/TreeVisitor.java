/*
 * A single callback class with two roles chosen by kind. Kinds 0 to 3 pass each pointer event,
 * with a t0.c_2 value built from na.i_2.g0, to the visitor and then call a() on the event. Kind 4
 * walks a FunCall's positional and then named arguments, handing each argument with its
 * ArgumentSite to the visitor. Any higher kind installs a kind-4 instance as an ExprTraverser's
 * callVisitor, which is how the visitor reaches call arguments during traversal. G returns Unit in
 * every case.
 */
package app.dispatch;

import e1.q_2;
import expr.ArgumentSite;
import expr.ExprNode;
import expr.ExprTraverser;
import expr.FunCall;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TreeVisitor extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final ma.n_2 visitor;

    public TreeVisitor(int i, ma.n_2 visitor) {
        super(1);
        this.kind = i;
        this.visitor = visitor;
    }

    /**
     * Kinds 0 and 1 wrap the g0 value in a new t0.c_2, kind 2 passes t0.c_2.d of it, and kind 3 or
     * higher passes t0.c_2.e. The visitor always sees the event before a() is called on it.
     */
    public final void dispatch(q_2 event) {
        switch (this.kind) {
            case 0:
                n6.b_2.B(event, "it");
                this.visitor.C(event, new t0.c_2(na.i_2.g0(event)));
                event.a();
                break;
            case 1:
                n6.b_2.B(event, "it");
                this.visitor.C(event, new t0.c_2(na.i_2.g0(event)));
                event.a();
                break;
            case 2:
                n6.b_2.B(event, "it");
                this.visitor.C(event, t0.c_2.d(na.i_2.g0(event)));
                event.a();
                break;
            default:
                n6.b_2.B(event, "it");
                this.visitor.C(event, t0.c_2.e(na.i_2.g0(event)));
                event.a();
                break;
        }
    }

    @Override
    public final Object G(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                dispatch((q_2) obj);
                break;
            case 1:
                dispatch((q_2) obj);
                break;
            case 2:
                dispatch((q_2) obj);
                break;
            case 3:
                dispatch((q_2) obj);
                break;
            case 4:
                FunCall funCall = (FunCall) obj;
                n6.b_2.B(funCall, "funCall");
                ma.n_2 visitor = this.visitor;
                Iterator it = funCall.arguments.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = i + 1;
                    // i turns negative only after more than Integer.MAX_VALUE arguments. Then
                    // h6.a_2.e1 runs, and throw null raises NullPointerException if e1 returns.
                    if (i < 0) {
                        h6.a_2.e1();
                        throw null;
                    }
                    ExprNode exprNode = (ExprNode) next;
                    // Positional sites carry the Integer index, so the first argument is reported
                    // as ArgumentSite(funCall, 0).
                    visitor.C(new ArgumentSite(funCall, Integer.valueOf(i)), exprNode);
                    i = nextIndex;
                }
                // Named arguments come after all positional ones, in the map's iteration order,
                // with the name as the site key.
                for (Map.Entry entry : (Set<Map.Entry>) funCall.namedArguments.entrySet()) {
                    String str = (String) entry.getKey();
                    ExprNode namedNode = (ExprNode) entry.getValue();
                    visitor.C(new ArgumentSite(funCall, str), namedNode);
                }
                break;
            default:
                ExprTraverser exprTraverser = (ExprTraverser) obj;
                n6.b_2.B(exprTraverser, "$this$traverse");
                // Replaces any earlier callVisitor. The new kind-4 instance shares this instance's
                // visitor function.
                exprTraverser.callVisitor = new TreeVisitor(4, this.visitor);
                break;
        }
        return unit;
    }
}
