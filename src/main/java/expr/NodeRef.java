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
}
