/*
 * Positions up to three measured children side by side for a split layout: the first at the left
 * edge, the second shifted right past a split point, and the third at the split point itself. The
 * split point comes from the visible fraction and the width passed in. Children after the third
 * are never placed. The class serves as the placement block handed to the layout call that
 * measured the children.
 */
package app.delayed;

import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import kotlin.Unit;
import checks.Intrinsics;
import functions.Evaluator;
import layout.Placeable;
import layout.PlacementScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChildPlacement extends AbstractLogMessage implements Evaluator {
    public final int width;
    public final float fraction;
    public final List placeables;
    public final int offset;

    public ChildPlacement(float fraction, int width, int offset, ArrayList placeables) {
        super(1);
        this.width = width;
        this.fraction = fraction;
        this.placeables = placeables;
        this.offset = offset;
    }

    @Override
    public final Object evaluate(Object obj) {
        Intrinsics.checkNotNullParameter((PlacementScope) obj, "$this$layout");
        float f = this.width;
        // x position at which the visible part of the first pane ends
        int splitX = ComposeHelpersKt.roundFloatToInt((1.0f - this.fraction) * f);
        Iterator iterator = this.placeables.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = i + 1;
            if (i < 0) {
                UiUtilsKt.throwIndexOverflow();
                throw null;
            }
            Placeable placeable = (Placeable) next;
            if (i != 0) {
                if (i == 1) {
                    // The offset moves this child past the third one, so with splitX 750 and
                    // offset 40 it starts at x = 790.
                    PlacementScope.place(placeable, splitX + this.offset, 0, 0.0f);
                } else if (i == 2) {
                    PlacementScope.place(placeable, splitX, 0, 0.0f);
                }
                i = nextIndex;
            } else {
                PlacementScope.place(placeable, 0, 0, 0.0f);
                i = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
