/*
 * Holder grouping an expression node, an int index and a list of items. All three references stay
 * fixed after construction.
 */
package expr;

import java.util.ArrayList;
import java.util.List;
import n6.b_2;

public final class ListNode {
    public final ExprNode node;
    public final int index;
    public final List items;

    public ListNode(ExprNode node, int index, ArrayList items) {
        b_2.B(node, "node");
        this.node = node;
        this.index = index;
        this.items = items;
    }
}
