/*
 * Builds the debug text for TreeDragHandler events. kind 0 describes onDown, kind 1 describes
 * onTap, and any other kind describes onUp. The text reads the handler's downCell and expanded
 * fields, along with expandedState, at the moment p() runs rather than when the logger is created.
 * The expanded field carries the handler's initialExpanded.
 */
package app.selector;

public final class TreeTapLogger extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final TreeDragHandler handler;
    public final boolean expanded;
    public final e0.b1_2 expandedState;

    public TreeTapLogger(TreeDragHandler handler, boolean expanded, e0.b1_2 expandedState, int kind) {
        super(0);
        this.kind = kind;
        this.handler = handler;
        this.expanded = expanded;
        this.expandedState = expandedState;
    }

    public final String describeEvent() {
        switch (this.kind) {
            case 0:
                // nextExpanded is the handler's precomputed flag. expanded is the value captured
                // at construction. updatedExpanded is expandedState as read now.
                return "onDown - downCell = " + this.handler.downCell + " nextExpanded = " + this.handler.expanded + " - expanded=" + this.expanded + " - updatedExpanded = " + TreeLayout.readBoolean(this.expandedState);
            case 1:
                return "onTap - onExpansionChange(" + this.handler.expanded + ") - expanded=" + this.expanded + " - updatedExpanded = " + TreeLayout.readBoolean(this.expandedState);
            default:
                return "onUp - nextExpanded = " + this.handler.expanded + " - expanded=" + this.expanded + " - updatedExpanded = " + TreeLayout.readBoolean(this.expandedState);
        }
    }

    @Override
    public final Object p() {
        // All kinds delegate to describeEvent, which does its own kind switch.
        switch (this.kind) {
            case 0:
                return describeEvent();
            case 1:
                return describeEvent();
            default:
                return describeEvent();
        }
    }
}
