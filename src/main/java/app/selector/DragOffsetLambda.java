/*
 * Maps a drag delta in pixels to a float response for offsetAnimatable. The result is 0 unless
 * itemOffsets is non-empty and either a target index is set or the projected offset falls inside
 * the nearest item's threshold range.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import compose.runtime.internal.Flag;
import functions.Evaluator;
import java.util.List;
import parser.ExpressionParser;
import ranges.FloatRange;
import app.ui2.AbstractLogMessage;
import app.imagefx.ui.UiUtilsKt;

public final class DragOffsetLambda extends AbstractLogMessage implements Evaluator {

    public final List itemOffsets;
    public final List itemSizes;
    public final List thresholds;
    public final Flag anchorOffset;
    public final Flag offsetAnimatable;
    public final Flag targetIndexState;
    public final Flag lastIndexState;

    public DragOffsetLambda(List itemOffsets, List itemSizes, List thresholds, Flag anchorOffset, Flag offsetAnimatable, Flag targetIndexState, Flag lastIndexState) {
        super(1);
        this.itemOffsets = itemOffsets;
        this.itemSizes = itemSizes;
        this.thresholds = thresholds;
        this.anchorOffset = anchorOffset;
        this.offsetAnimatable = offsetAnimatable;
        this.targetIndexState = targetIndexState;
        this.lastIndexState = lastIndexState;
    }

    @Override
    public final Object invoke(Object obj) {
        float deltaPx = ((Number) obj).floatValue();
        List list = this.itemOffsets;
        float responseFrac = 0.0f;
        if (!list.isEmpty()) {
            // Projected offset after the drag. The delta is divided by the same factor that scales
            // the result below.
            float targetPx = ChartUtils.readFloat(this.offsetAnimatable) + deltaPx / 0.050000012f;
            // A non-negative target index wins; otherwise the last settled index is used. Either
            // way it is capped at the last index of itemSizes.
            int currentIdx = ChartUtils.readInt(this.targetIndexState) >= 0 ? ChartUtils.readInt(this.targetIndexState) : ChartUtils.readIndex(this.lastIndexState);
            int nearestIdx = ExpressionParser.coerceAtMost(currentIdx, UiUtilsKt.lastIndex(this.itemSizes));
            // thresholds is indexed before the size check on itemOffsets, so it must hold an entry
            // at nearestIdx.
            if (ChartUtils.readInt(this.targetIndexState) >= 0 || (((FloatRange) this.thresholds.get(nearestIdx)).contains(targetPx) && list.size() > nearestIdx)) {
                // Example: offset 100, delta 2, anchor 10 and item offset 80 give (100 − 90) ×
                // 0.05 − 2 = −1.5.
                responseFrac = 1.0f * (((ChartUtils.readFloat(this.offsetAnimatable) - (((Number) this.anchorOffset.getValue()).floatValue() + ((Number) list.get(nearestIdx)).floatValue())) * 0.050000012f) - deltaPx);
            }
        }
        return responseFrac;
    }
}
