package expr;

/**
 * The class of ExprNode.EMPTY, the shared companion of expression nodes: it gives the log tag
 * that node changes are logged under.
 */
public class ExprNodeCompanion {
    public final String getTag() {
        return "ExprNode";
    }
}
