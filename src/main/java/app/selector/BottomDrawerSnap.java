/*
 * Finishes a drawer drag: it snaps to targetIndex, clears the dragging flag, then finds the anchor
 * entry nearest the current offset and reports through onHide, as a negative count, how many
 * anchors lie after it. All the work happens in p(), the no-argument function body. The state
 * holders are shared with the caller, and p() writes dragging and lastOffset. Snapping runs first,
 * so the nearest-anchor search reads anchors and offset as they are after snapDrawerIndex returns.
 */
package app.selector;

import app.cache2.AppLogger;

import java.util.Iterator;
import java.util.List;

public final class BottomDrawerSnap extends na.j_2 implements ma.a_2 {
    public final e0.b1_2 anchors;
    public final ma.k_2 onHide;
    public final e0.b1_2 offset;
    public final e0.r2_2 selectedIndex;
    public final int targetIndex;
    public final e0.b1_2 snapState;
    public final e0.b1_2 dragging;
    public final e0.b1_2 lastOffset;

    public BottomDrawerSnap(e0.b1_2 anchors, ma.k_2 onHide, e0.b1_2 offset, e0.r2_2 selectedIndex, int targetIndex, e0.b1_2 snapState, e0.b1_2 dragging, e0.b1_2 lastOffset) {
        super(0);
        this.anchors = anchors;
        this.onHide = onHide;
        this.offset = offset;
        this.selectedIndex = selectedIndex;
        this.targetIndex = targetIndex;
        this.snapState = snapState;
        this.dragging = dragging;
        this.lastOffset = lastOffset;
    }

    @Override
    public final Object p() {
        app.ui2.ComposeHelpersKt.snapDrawerIndex(this.targetIndex, (compose.runtime.internal.Flag) this.anchors, (compose.runtime.internal.Flag) this.snapState);
        this.dragging.setValue(Boolean.FALSE);
        e0.b1_2 anchors = this.anchors;
        float first = ((Number) da.t_2.M1((List) anchors.getValue())).floatValue();
        // Pick the anchor whose distance from the first one is closest to the current offset.
        Iterator it = da.t_2.p2((Iterable) anchors.getValue()).iterator();
        Object closest;
        if (!it.hasNext()) {
            closest = null;
        } else {
            closest = it.next();
            if (it.hasNext()) {
                float minDistance = Math.abs(first - ((Number) ((da.y_2) closest).b).floatValue()
                        - ((Number) this.offset.getValue()).floatValue());
                do {
                    Object candidate = it.next();
                    float distance = Math.abs(first - ((Number) ((da.y_2) candidate).b).floatValue()
                            - ((Number) this.offset.getValue()).floatValue());
                    // The strict comparison keeps the earliest entry on ties. With first 300, b
                    // values 0, 100 and 300 and an offset of 180, the distances are 120, 20 and
                    // 180, so the second entry wins.
                    if (Float.compare(minDistance, distance) > 0) {
                        closest = candidate;
                        minDistance = distance;
                    }
                } while (it.hasNext());
            }
        }
        da.y_2 indexedValue = (da.y_2) closest;
        // If there are no entries, the last index is used, which makes hidden 0. If the chosen
        // entry's a is 1 in a list of 3, hidden is 3 - 1 - 1 = 1 and onHide receives -1.
        int index = indexedValue != null ? indexedValue.a : ((List) anchors.getValue()).size() - 1;
        int hidden = ((List) anchors.getValue()).size() - 1 - index;
        this.onHide.G(Integer.valueOf(-hidden));
        // This is stored before the log line, so the logged "from" value is the current offset.
        this.lastOffset.setValue(Float.valueOf(((Number) this.offset.getValue()).floatValue()));
        AppLogger.INSTANCE.debug("BottomDrawer", "snapping from " + ((Number) this.lastOffset.getValue()).floatValue() + " to " + na.e_2.t(anchors, ((Number) this.selectedIndex.getValue()).intValue()) + " => hide " + hidden);
        return kotlin.Unit.INSTANCE;
    }
}
