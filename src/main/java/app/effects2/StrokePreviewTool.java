/*
 * Tool that, when attached at a position, replaces its node with a constant ChildNode pairing a
 * stroke style with that position. The style comes from the node's current constant value when
 * that is a TimestampedHeadList, and otherwise from the style given at construction. execute does
 * nothing.
 */
package app.effects2;

import app.cache2.ChildNode;
import app.cache2.TimestampedHeadList;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.NodeRef;
import expr.NumericValue;
import linalg.Mat3;
import linalg.Vector2;

public final class StrokePreviewTool extends NamedEffect {
    public final NodeRef nodeRef;
    public final TimestampedHeadList style;

    public StrokePreviewTool(String id, NumericValue nodeRef, TimestampedHeadList timestampedHeadList) {
        super(id);
        this.nodeRef = nodeRef;
        this.style = timestampedHeadList;
    }

    @Override
    public final void attach(Vector2 position) {
        NodeRef nodeRef = this.nodeRef;
        ExprNode exprNode = nodeRef.get();
        TimestampedHeadList strokeStyle = null;
        // A non-constant node, or a constant holding anything else, falls back to the constructor
        // style.
        ConstantExpr constantExpr = exprNode instanceof ConstantExpr ? (ConstantExpr) exprNode : null;
        if (constantExpr != null) {
            Object value = constantExpr.value;
            if (value instanceof TimestampedHeadList) {
                strokeStyle = (TimestampedHeadList) value;
            }
            if (strokeStyle == null) {
                strokeStyle = this.style;
            }
        } else {
            strokeStyle = this.style;
        }
        ChildNode child = new ChildNode(strokeStyle, position);
        // After one attach the node holds a ChildNode rather than a style list, so a second attach
        // uses the constructor style, not one read from the node.
        nodeRef.setNode(new ConstantExpr(child));
    }

    @Override
    public final void execute(Mat3 transform) {
    }
}
