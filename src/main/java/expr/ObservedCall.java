/*
 * Ties a node reference to one argument slot of a function call. Reads and writes go to the call's
 * argument at site, and each observer is both kept in a local list and registered on the call.
 */
package expr;

import java.util.ArrayList;

public final class ObservedCall extends NumericValue {
    public final FunCall funCall;
    public final Object site;
    public final ArrayList observers;

    public ObservedCall(FunCall funCall, Object obj, FilterConfig filterConfig, Object obj2) {
        // The name is the call's hash code in decimal, so two wrappers of the same call share a
        // name.
        super(filterConfig, String.valueOf(funCall.hashCode()), obj2);
        n6.b_2.B(funCall, "funCall");
        n6.b_2.B(obj, "site");
        n6.b_2.B(filterConfig, "param");
        this.funCall = funCall;
        this.site = obj;
        this.observers = new ArrayList();
    }

    @Override // expr.NodeRef
    public final ExprNode get() {
        return this.funCall.getArgument(this.site);
    }

    @Override // expr.NodeRef
    public final void setNode(ExprNode exprNode) {
        n6.b_2.B(exprNode, "node");
        this.funCall.setArgument(this.site, exprNode);
    }

    @Override // expr.NodeRef
    public final void addObserver(Object obj) {
        ma.k_2 observer = (ma.k_2) obj;
        n6.b_2.B(observer, "observer");
        // Locking on this keeps the local list and the call's registrations changing together when
        // callers run at the same time.
        synchronized (this) {
            this.observers.add(observer);
            this.funCall.addObserver(observer);
        }
    }

    @Override // expr.NodeRef
    public final void removeObserver(Object obj) {
        ma.k_2 observer = (ma.k_2) obj;
        n6.b_2.B(observer, "observer");
        synchronized (this) {
            this.observers.remove(observer);
            this.funCall.removeObserver(observer);
        }
    }
}
