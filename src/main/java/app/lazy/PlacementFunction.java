/*
 * Three-argument lambda that places a LayoutNode. It takes two ints and a placement callback, adds
 * the stored x and y offsets to the ints, clamps the sums to the stored constraints through
 * StyleOptions, and passes them with the callback to layoutNode.place.
 */
package app.lazy;

import app.animation.LayoutNode;
import app.ui2.StyleOptions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlacementFunction extends Lambda implements Function3 {
    public final long constraints;
    public final int xOffset;
    public final int yOffset;
    public final LayoutNode layoutNode;

    public PlacementFunction(LayoutNode layoutNode, long j, int i, int i2) {
        super(3);
        this.layoutNode = layoutNode;
        this.constraints = j;
        this.xOffset = i;
        this.yOffset = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int i = intValue;
        Function1 placementBlock = (Function1) obj3;
        Intrinsics.checkNotNullParameter(placementBlock, "placement");
        // For example, xOffset 16 and a first argument of 100 give 116 before constraining. A null
        // callback throws before place is called.
        return layoutNode.place(StyleOptions.constrainX(this.constraints, i + this.xOffset), StyleOptions.constrainY(this.constraints, intValue2 + this.yOffset), da.w_2.x, placementBlock);
    }
}
