/*
 * Draws tick labels on a range axis only at the known aspect ratios. It reads the visible range
 * from the inherited RangeSpec state, keeps the keys of AspectRatios.ratios that fall inside that
 * range, maps each kept ratio to a pixel position, and hands it to the caller's label drawer. The
 * constructor forwards its arguments to RangeSpec and checks that the range and both transforms
 * are non-null.
 */
package app.selector;

import app.cache2.AspectRatios;
import functions.QuintFunction;
import callbacks.Evaluator;
import checks.Checks;
import drawing.DrawScope;
import app.chart.ColorFilters;
import kotlin.ranges.ClosedFloatingPointRange;
import java.util.ArrayList;

public final class AspectRatioLabelsDrawer extends RangeSpec {
    public AspectRatioLabelsDrawer(ClosedFloatingPointRange range, double d2, double d3, Evaluator inverseTransform, Evaluator transform, float f2, float f3) {
        super(range, d2, d3, inverseTransform, transform, f2, f3);
        Checks.requireParam(range, "range");
        Checks.requireParam(inverseTransform, "inverseTransform");
        Checks.requireParam(transform, "transform");
    }

    @Override // app.selector.RangeSpec
    public final void drawTicks(DrawScope drawScope, double d2, QuintFunction labelDrawer) {
        Checks.requireParam(drawScope, "drawScope");
        ClosedFloatingPointRange range = this.range;
        double dDoubleValue = ((Number) range.getStart()).doubleValue();
        double dDoubleValue2 = ((Number) range.getEndInclusive()).doubleValue();
        Iterable iterableKeySet = AspectRatios.ratios.keySet();
        Checks.requireValue(iterableKeySet, "usefulAspectRatiosValueToLabel.keys");
        ArrayList<Double> arrayList = new ArrayList<>();
        // Keep only the known aspect ratios inside the visible range
        for (Object obj : iterableKeySet) {
            Double ratio = (Double) obj;
            Checks.requireValue(ratio, "it");
            double dDoubleValue3 = ratio.doubleValue();
            // Both bounds are inclusive, so a ratio equal to the range start or end is still
            // labelled: with start 1.0 and end 2.0, a key of 2.0 is kept and 2.5 is dropped.
            if (dDoubleValue <= dDoubleValue3 && dDoubleValue3 <= dDoubleValue2) {
                arrayList.add(ratio);
            }
        }
        for (Double d3 : arrayList) {
            Checks.requireValue(d3, "x");
            Float position = ColorFilters.mapToPixel(d3, this.start, this.end, this.strokeWidth, this.inverse);
            labelDrawer.invoke(drawScope, position, d3, Double.valueOf(0.01d), Double.valueOf(2.5d));
        }
    }
}
