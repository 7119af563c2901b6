package expr;

import java.util.ArrayList;

/**
 * A value whose node is stored as an argument of the owning function call at the given site.
 * Observers are forwarded to the current node.
 */
public final class ObservedCell extends NumericValue {
    /**
     * The node itself lives as an argument of the owner's function call, not in this cell.
     */
    public final ma.a_2 owner;
    public final Object site;
    public final ArrayList observers;

    public ObservedCell(ma.a_2 owner, Object site, FilterConfig config, Object initialNode) {
        super(config, null, initialNode);
        this.owner = owner;
        this.site = site;
        this.observers = new ArrayList();
    }

    /**
     * Writes go straight to the owner's call at site. Observers recorded here are moved onto
     * the new node.
     */
    @Override
    public final void setNode(ExprNode node) {
        synchronized(this) {
            ExprNode old = this.get();
            if (old != null) {
                for (Object o : this.observers) {
                    old.removeObserver((ma.k_2) o);
                }
            }
            ((FunCall)this.owner.p()).setArgument(this.site, node);
            if (node != null) {
                for (Object o : this.observers) {
                    node.addObserver((ma.k_2) o);
                }
            }
        }
    }

    @Override
    public final ExprNode get() {
        return ((FunCall)this.owner.p()).getArgument(this.site);
    }

    @Override
    public final void addObserver(Object o) {
        // An object that is not an ma.k_2 throws ClassCastException before the lock is taken.
        ma.k_2 observer = (ma.k_2) o;

        synchronized(this) {
            this.observers.add(observer);
            ExprNode node = this.get();
            if (node != null) {
                node.addObserver(observer);
            }

        }
    }

    @Override
    public final void removeObserver(Object o) {
        ma.k_2 observer = (ma.k_2) o;

        synchronized(this) {
            // This mirrors addObserver. When there is no current node, only the list changes.
            this.observers.remove(observer);
            ExprNode node = this.get();
            if (node != null) {
                node.removeObserver(observer);
            }

        }
    }
}
