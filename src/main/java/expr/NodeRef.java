package expr;

import app.cache2.ItemCollector;

public interface NodeRef extends ItemCollector {

    // Returns the referenced node.
    public ExprNode get();

    /**
     * Implementations need not store the node as given; AbstractMatrixNode stores a transformed
     * matrix instead.
     */
    public void setNode(ExprNode node);

    // Implementations write their subscription as add2/remove2 or as addObserver/removeObserver:
    // each pair hands on to the other, so the one a class writes answers for both. Nothing clears
    // a reference's observers at once.
    default void add2(Object observer) {
        addObserver(observer);
    }

    default void remove2(Object observer) {
        removeObserver(observer);
    }

    default void addObserver(Object observer) {
        add2(observer);
    }

    default void removeObserver(Object observer) {
        remove2(observer);
    }

    default void clear2() {
    }
}
