/*
 * Measure policy for a horizontal item row: each measurable is measured with constraints that
 * b2.a_2.a derives from the incoming ones, and the resulting placeables are handed, together with
 * every shared state object and list, to an ItemRowLayout that does the placement. The layout size
 * comes from b2.a_2.h and b2.a_2.g of the incoming constraints, so it does not depend on the
 * children's sizes.
 */
package app.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemLayoutPolicy implements h1.f0_2 {

    public final e0.b1_2 offsetState;
    public final List itemsList;
    public final List itemWidths;
    public final e0.b1_2 controlState;
    public final List itemCallbacks;
    public final e0.b1_2 highlightState;
    public final e0.b1_2 rangeState;

    public ItemLayoutPolicy(e0.b1_2 flag, List list, List list2, e0.b1_2 flag2, List list3, e0.b1_2 flag3, e0.b1_2 flag4) {
        this.offsetState = flag;
        this.itemsList = list;
        this.itemWidths = list2;
        this.controlState = flag2;
        this.itemCallbacks = list3;
        this.highlightState = flag3;
        this.rangeState = flag4;
    }

    @Override
    public final h1.g0_2 b(h1.i0_2 measureScope, List measurables, long j) {
        n6.b_2.B(measureScope, "$this$Layout");
        ArrayList arrayList = new ArrayList(da.q_2.k1(measurables));
        Iterator it = measurables.iterator();
        while (it.hasNext()) {
            h1.v0_2 placeable = ((h1.e0_2) it.next()).b(b2.a_2.a(j, 0, 0, 0, 0, 14));
            int i = placeable.x_3;
            arrayList.add(placeable);
        }
        // The placeables keep the order of measurables, which ItemRowLayout relies on to match
        // them with itemCallbacks by index.
        return measureScope.T(b2.a_2.h(j), b2.a_2.g(j), da.w_2.x, new ItemRowLayout(this.offsetState, j, this.itemsList, this.itemWidths, arrayList, this.controlState, this.itemCallbacks, this.highlightState, this.rangeState));
    }
}
