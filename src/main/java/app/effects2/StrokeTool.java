/*
 * Tool that rewrites its node as a constant ChildNode carrying a stroke style and brush parameters
 * built by BrushNodeType.create. attach writes the current width, scale, brush and position, while
 * detach writes a fixed reset set of values. Both go through detached, which picks the style the
 * same way each time: from the node's current constant when it is a TimestampedHeadList, else from
 * the fallback style.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.cache2.ChildNode;
import app.cache2.TimestampedHeadList;
import app.effect4.DebugTag;
import expr.BrushNodeType;
import expr.ConstantExpr;
import expr.ExprNode;
import expr.NodeRef;
import expr.NumericValue;
import expr.ReadOnlyParamMap;
import expr.Color2;
import linalg.Mat3;
import linalg.Vector2;

public final class StrokeTool extends NamedEffect {
    public Color2 brush;
    public final TimestampedHeadList fallbackStyle;
    public final NodeRef nodeRef;
    public double scale;
    public double strokeWidth;

    public StrokeTool(String id, NumericValue nodeRef, TimestampedHeadList timestampedHeadList, double strokeWidth, Color2 brush) {
        super(id);
        this.nodeRef = nodeRef;
        this.fallbackStyle = timestampedHeadList;
        this.strokeWidth = strokeWidth;
        this.brush = brush;
        // scale starts at 1.0; the mutable width, scale and brush fields are read afresh on each
        // attach.
        this.scale = 1.0d;
    }

    @Override
    public final boolean isRemovable() {
        return false;
    }

    @Override
    public final void attach(Vector2 position) {
        double strokeWidth = this.strokeWidth;
        Color2 brush = this.brush;
        // The last argument is false here and true only in detach.
        detached(strokeWidth, this.scale, position, brush, false);
    }

    @Override
    public final void execute(Mat3 transform) {
    }

    @Override
    public final void detach() {
        // Detach writes zero width, scale 1, the origin and DefaultShape.DEFAULT_COLOR.
        detached(0.0d, 1.0d, new Vector2(0.0f, 0.0f), DefaultShape.DEFAULT_COLOR, true);
    }

    public final void detached(double strokeWidth, double d, Vector2 vector2, Color2 brush, boolean z) {
        // The parameters are built before the node is read, and the style choice does not depend
        // on them.
        ReadOnlyParamMap paramMap = BrushNodeType.create(strokeWidth, d, vector2, brush, z);
        NodeRef nodeRef = this.nodeRef;
        ExprNode exprNode = nodeRef.get();
        TimestampedHeadList style = null;
        ConstantExpr constantExpr = exprNode instanceof ConstantExpr ? (ConstantExpr) exprNode : null;
        if (constantExpr != null) {
            final Object value = constantExpr.value;
            if (value instanceof TimestampedHeadList) {
                style = (TimestampedHeadList) value;
            }
            // After any earlier call the node holds a ChildNode, which is not a
            // TimestampedHeadList, so later calls also land on fallbackStyle.
            if (style == null) {
                style = this.fallbackStyle;
            }
        } else {
            style = this.fallbackStyle;
        }
        ChildNode child = new ChildNode(style, paramMap);
        // The parameter map is logged as kind 21 before the node is replaced.
        AppLogger.INSTANCE.debugLazy("StrokeParameterTouchClient", new DebugTag(21, paramMap));
        nodeRef.setNode(new ConstantExpr(child));
    }
}
