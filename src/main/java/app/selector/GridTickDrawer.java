/*
 * Walks a numeric range and reports grid ticks whose spacing follows the local pixel scale. A step
 * is derived from how much value 50 pixels cover at the current point, and candidates advance by
 * that step. Only candidates lying on a multiple of a major spacing, d times the step, are
 * reported to the callback. The step is worked out again after each advance, so on a non-linear
 * mapping the tick density can change across the range.
 */
package app.selector;

import app.ui2.ComposeHelpersKt;
import checks.Intrinsics;
import drawing.DrawScope;
import functions.Evaluator;
import functions.QuintFunction;
import app.chart.ColorFilters;
import kotlin.ranges.ClosedFloatingPointRange;

public final class GridTickDrawer extends RangeSpec {
    public GridTickDrawer(ClosedFloatingPointRange range, double d, double d2, Evaluator inverseTransform, Evaluator transform, float f, float f2) {
        super(range, d, d2, inverseTransform, transform, f, f2);
        // Both mapping functions are checked for null after the super constructor has already
        // stored them.
        Intrinsics.checkNotNullParameter(inverseTransform, "inverseTransform");
        Intrinsics.checkNotNullParameter(transform, "transform");
    }

    @Override
    public final void drawTicks(DrawScope drawScope, double d, QuintFunction tickCallback) {
        Intrinsics.checkNotNullParameter(drawScope, "drawScope");
        double dDoubleValue = ((Number) this.range.getStart()).doubleValue();
        double dDoubleValue2 = ((Number) this.range.getEndInclusive()).doubleValue();
        double dComputeStep = computeStep(dDoubleValue);
        // The first candidate is the smallest multiple of the step at or above the range start,
        // e.g. start 3 with step 2 gives ceil(1.5) * 2 = 4.
        double dCeil = Math.ceil(dDoubleValue / dComputeStep) * dComputeStep;
        while (dCeil <= dDoubleValue2) {
            double d2 = d * dComputeStep;
            double tolerance = dComputeStep * 0.1d;
            // A candidate counts as major when it lies within a tenth of the step of a multiple of
            // d2, e.g. d 5, step 1 and value 10 give 10 / 5 = 2 exactly, so it matches.
            int i = Math.abs(Math.rint(dCeil / d2) * d2 - dCeil) < tolerance ? 1 : 0;
            float fMapToPixel = ColorFilters.mapToPixel(dCeil, this.start, this.end, this.strokeWidth, this.inverse);
            double d3 = d2 / (this.labelSize * this.end / this.strokeWidth);
            if (i != 0) {
                // The callback gets the pixel position, the value, the largest power of ten not
                // above d2 (d2 = 50 gives 10), and the ratio d3.
                tickCallback.invoke(drawScope, fMapToPixel, dCeil, Math.pow(10.0d, Math.floor(ComposeHelpersKt.logBase(d2, 10.0d))), d3);
            }
            // After a major tick the walk jumps by the full major spacing, and otherwise it moves
            // one step to find the next major candidate.
            dCeil += i != 0 ? d2 : dComputeStep;
            double dComputeStep2 = computeStep(dCeil);
            double d4 = 10 * dComputeStep;
            // A decade boundary means a multiple of ten times the current step, checked with the
            // same tolerance.
            int i2 = Math.abs(Math.rint(dCeil / d4) * d4 - dCeil) < tolerance ? 1 : 0;
            // switch to the new step only on a decade boundary or when it grew a lot
            if (i2 != 0 || dComputeStep2 >= 20 * dComputeStep) {
                dComputeStep = dComputeStep2;
            }
        }
    }

    public final double computeStep(double value) {
        // The value is mapped to pixels, and the values at that pixel and 50 pixels further on
        // give the value span of a 50-pixel interval.
        float fMapToPixel = ColorFilters.mapToPixel(value, this.start, this.end, this.strokeWidth, this.inverse);
        float f = fMapToPixel + 0.0f;
        double d = this.labelSize / 50.0f;
        // The span is scaled by labelSize / 50 and then rounded to a step by niceStep, so a bigger
        // labelSize gives wider steps.
        return ColorFilters.niceStep((ColorFilters.mapToValue(f + 50.0f, this.start, this.end, this.strokeWidth, this.forward, this.inverse) - ColorFilters.mapToValue(f, this.start, this.end, this.strokeWidth, this.forward, this.inverse)) * d);
    }
}
