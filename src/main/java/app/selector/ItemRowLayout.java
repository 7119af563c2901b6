/*
 * Places measured items side by side starting at the rounded scroll offset, and rebuilds shared
 * layout data as it goes: itemOffsets gets each item's centre relative to the scroll value,
 * itemBounds its start/end pair, centerState half the width value, alphaState a closeness value
 * for the item under that centre, and rangeState a pair of scroll bounds. Both lists are cleared
 * first, so their entries match the current placeables by index.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import java.util.ArrayList;
import java.util.List;

public final class ItemRowLayout extends na.j_2 implements ma.k_2 {

    public final e0.b1_2 scrollState;
    public final long constraintWidth;
    public final List itemOffsets;
    public final List itemBounds;
    public final List placeables;
    public final e0.b1_2 centerState;
    public final List itemPolicies;
    public final e0.b1_2 alphaState;
    public final e0.b1_2 rangeState;

    public ItemRowLayout(e0.b1_2 flag, long j, List list, List list2, ArrayList list3, e0.b1_2 flag2, List list4, e0.b1_2 flag3, e0.b1_2 flag4) {
        super(1);
        this.scrollState = flag;
        this.constraintWidth = j;
        this.itemOffsets = list;
        this.itemBounds = list2;
        this.placeables = list3;
        this.centerState = flag2;
        this.itemPolicies = list4;
        this.alphaState = flag3;
        this.rangeState = flag4;
    }

    @Override
    public final Object G(Object obj) {
        h1.u0_2 layout = (h1.u0_2) obj;
        n6.b_2.B(layout, "$this$layout");
        float floatValue = ((Number) this.scrollState.getValue()).floatValue();
        float maxWidth = b2.a_2.h(this.constraintWidth) / 2.0f;
        this.centerState.setValue(Float.valueOf(maxWidth));
        this.itemOffsets.clear();
        this.itemBounds.clear();
        int i = 0;
        for (Object obj2 : this.placeables) {
            int i2 = i + 1;
            if (i < 0) {
                h6.a_2.e1();
                throw null;
            }
            h1.v0_2 placeable = (h1.v0_2) obj2;
            // floatValue grows by each width, so with scroll 10 and widths 100 and 100 the items
            // span 10 to 110 and 110 to 210.
            int roundFloatToInt = na.e_2.l1(floatValue);
            int i3 = placeable.x_3 + roundFloatToInt;
            float f = (roundFloatToInt + i3) / 2.0f;
            this.itemOffsets.add(Float.valueOf(f - ((Number) this.scrollState.getValue()).floatValue()));
            this.itemBounds.add(new ta.b_2(roundFloatToInt, i3));
            // Only items overlapping 0 up to the width value are placed and get onDisplayed
            // called; items outside still get offsets and bounds.
            if (roundFloatToInt < b2.a_2.h(this.constraintWidth) && i3 > 0) {
                ((ItemData) this.itemPolicies.get(i)).onDisplayed.invoke();
                h1.u0_2.b(placeable, roundFloatToInt, 0, 0.0f);
            }
            int roundFloatToInt2 = na.e_2.l1(ChartUtils.readFloatState(this.centerState));
            if (roundFloatToInt <= roundFloatToInt2 && roundFloatToInt2 < i3) {
                // Example: item from 120 to 220 with centre 200 has midpoint 170, so alpha = 1 -
                // 30/50 = 0.4; a centred item gives 1.
                this.alphaState.setValue(Float.valueOf(1.0f - (Math.abs(f - ChartUtils.readFloatState(this.centerState)) / (placeable.x_3 / 2.0f))));
            }
            floatValue += placeable.x_3;
            i = i2;
        }
        if (!this.placeables.isEmpty()) {
            // Example: scroll 0, two 100-wide items, width value 400: floatValue2 = -200, so the
            // bounds are 50 + (200 - 200) = 50 and (400 - 100)/2 = 150.
            float floatValue2 = ((Number) this.scrollState.getValue()).floatValue() + (-floatValue);
            this.rangeState.setValue(new ta.b_2(((h1.v0_2) da.t_2.M1(this.placeables)).x_3 / 2.0f + ((b2.a_2.h(this.constraintWidth) / 2.0f) + floatValue2), (b2.a_2.h(this.constraintWidth) - ((h1.v0_2) da.t_2.E1(this.placeables)).x_3) / 2.0f));
        }
        return kotlin.Unit.INSTANCE;
    }
}
