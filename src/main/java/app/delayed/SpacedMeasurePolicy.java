/*
 * Measures a split layout whose panes share the available width minus a spacing gap, and returns a
 * layout as wide as the constraints and as tall as the tallest pane. Before measuring, it writes
 * the maximum width, in dp, into the shared width state. The measured children go to
 * ChildPlacement with the pane width and the gap in pixels. Measuring and placing therefore rely
 * on the same child order: panes first and second, divider third.
 */
package app.delayed;

import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import checks.Intrinsics;
import collections.CollectionUtils;
import collections.EmptyList;
import compose.runtime.internal.Flag;
import layout.Measurable;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import units.Constraints;
import units.FloatFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SpacedMeasurePolicy implements MeasurePolicy {
    public final float spacing;
    public final Flag widthState;
    public final float fraction;

    public SpacedMeasurePolicy(float spacing, float fraction, Flag widthState) {
        this.spacing = spacing;
        this.widthState = widthState;
        this.fraction = fraction;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        float dp = measureScope.toDp(Constraints.maxWidth(constraints));
        this.widthState.setValue(new FloatFormatter(dp));
        int spacingPx = ComposeHelpersKt.roundFloatToInt(measureScope.toPx(this.spacing));
        // Example: a maximum of 1080 px and a spacing that rounds to 40 px give panes up to 1040
        // px wide.
        int paneWidth = Constraints.maxWidth(constraints) - spacingPx;
        ArrayList placeables = new ArrayList(CollectionUtils.collectionSize(list));
        Iterator iterator = list.iterator();
        int i = 0;
        int maxHeight = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = i + 1;
            if (i < 0) {
                UiUtilsKt.throwIndexOverflow();
                throw null;
            }
            Measurable measurable = (Measurable) next;
            Placeable placeable;
            if (i == 2) {
                // the third child is measured to the spacing width and does not count towards the height
                placeable = measurable.measure(Constraints.copy$default(constraints, spacingPx, spacingPx, 0, maxHeight, 4));
            } else {
                // Only the width bounds change here, with a minimum of 0 and a maximum of
                // paneWidth; the height bounds stay those of the incoming constraints.
                placeable = measurable.measure(Constraints.copy$default(constraints, 0, paneWidth, 0, 0, 12));
                maxHeight = Math.max(placeable.height, maxHeight);
            }
            placeables.add(placeable);
            i = nextIndex;
        }
        return measureScope.layout(Constraints.maxWidth(constraints), maxHeight, EmptyList.INSTANCE, new ChildPlacement(this.fraction, paneWidth, spacingPx, placeables));
    }
}
