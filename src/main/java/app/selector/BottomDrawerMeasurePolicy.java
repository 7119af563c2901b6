package app.selector;

import animation.AnimatedValue;
import collections.CollectionUtils;
import collections.EmptyList;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import jvm.Intrinsics;
import app.dispatch2.SwitchLambda;
import layout.Measurable;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import app.ui2.ComposeHelpersKt;
import unit.Constraints;
import app.cache2.AppLogger;

/**
 * Measures every child with a copy of the incoming constraints, stacks their heights and shortens
 * the total by the current drag offset. Placement is delegated to a SwitchLambda built from this
 * pass's placeables.
 */
public final class BottomDrawerMeasurePolicy implements MeasurePolicy {

    public final Flag placeables;
    public final Flag offsetY;
    public final Flag dragging;
    public final ReadableState dragOffsetState;
    public final Flag lastDragOffsetY;

    public BottomDrawerMeasurePolicy(Flag placeables, Flag offsetY, Flag dragging, AnimatedValue dragOffsetState, Flag lastDragOffsetY) {
        this.placeables = placeables;
        this.offsetY = offsetY;
        this.dragging = dragging;
        this.dragOffsetState = dragOffsetState;
        this.lastDragOffsetY = lastDragOffsetY;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        ReadableState readableState = this.placeables;
        ((List) readableState.getValue()).clear();
        ArrayList placeablesReal = new ArrayList(CollectionUtils.collectionSize(list));
        Iterator it = list.iterator();
        // Sum of all child heights. With children 120 and 80 high and an offset of 50, the
        // reported height is 150.
        int totalHeight = 0;
        while (it.hasNext()) {
            Placeable placeableRealize = ((Measurable) it.next()).measure(Constraints.copy(constraints, 0, 0, 0, 0, 11));
            totalHeight += placeableRealize.height;
            placeablesReal.add(placeableRealize);
        }
        AppLogger.INSTANCE.debug("BottomDrawer", "measured " + placeablesReal.size() + " placeables");
        float finalOffset;
        // While a drag is in progress the live offsetY is used; otherwise the value animated after
        // release is used.
        if (((Boolean) this.dragging.getValue()).booleanValue()) {
            finalOffset = ((Number) this.offsetY.getValue()).floatValue();
        } else {
            finalOffset = ComposeHelpersKt.floatValue(this.dragOffsetState);
        }
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debug("BottomDrawer", "final offset=" + finalOffset + " with lastDragOffsetY=" + ((Number) this.lastDragOffsetY.getValue()).floatValue() + " offsetY=" + ((Number) this.offsetY.getValue()).floatValue() + " offsetDragRelease=" + ComposeHelpersKt.floatValue(this.dragOffsetState));
        // Width is always the maximum allowed, whatever the children measured.
        int width = Constraints.maxWidth(constraints);
        SwitchLambda layoutPlacements = new SwitchLambda(placeablesReal, 21, readableState);
        // The int cast truncates toward zero, so an offset of 30.7 removes 30 px. A negative
        // offset makes the layout taller than its children.
        return measureScope.layout(width, totalHeight - ((int) finalOffset), EmptyList.INSTANCE, layoutPlacements);
    }
}
