/*
 * Value object for one change to an expression node: the node, a change payload that may be null,
 * and a flag for a simple value change, with equals, hashCode and toString over all three.
 */
package expr;

import animation.AnimationHelpers;

public final class NodeChange {
    public final Object change;
    public final ExprNode node;
    public final boolean simpleValueChange;

    public NodeChange(ExprNode node, Object obj, boolean z) {
        n6.b_2.B(node, "node");
        this.node = node;
        this.change = obj;
        this.simpleValueChange = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeChange)) {
            return false;
        }
        NodeChange nodeChange = (NodeChange) obj;
        // Equality covers the same three fields that hashCode mixes, so equal changes hash alike.
        return n6.b_2.u(this.node, nodeChange.node) && n6.b_2.u(this.change, nodeChange.change) && this.simpleValueChange == nodeChange.simpleValueChange;
    }

    @Override
    public final int hashCode() {
        // Example: node hash 5, null change and the flag set give (5*31 + 0)*31 + 1 = 4806.
        int hashCode = this.node.hashCode() * 31;
        Object obj = this.change;
        return (this.simpleValueChange ? 1 : 0) + ((hashCode + (obj == null ? 0 : obj.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NodeChange(node=");
        sb.append(this.node);
        sb.append(", change=");
        sb.append(this.change);
        sb.append(", simpleValueChange=");
        // The string is closed by the helper, which appends the flag and the ')' character.
        return AnimationHelpers.appendBooleanAndChar(sb, this.simpleValueChange, ')');
    }
}
