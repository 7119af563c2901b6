/*
 * Abstract description of a numeric range to draw. It holds the range, start and end values,
 * forward and inverse transforms, stroke width and label size. Subclasses supply drawTicks, which
 * gets a DrawScope, a double and a five-argument callback.
 */
package app.selector;

import drawing.DrawScope;
import functions.Evaluator;
import functions.QuintFunction;
import intrinsics.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;

public abstract class RangeSpec {
    public final ClosedFloatingPointRange range;
    public final double start;
    public final double end;
    public final Evaluator inverse;
    public final Evaluator forward;
    public final float strokeWidth;
    public final float labelSize;
    public abstract void drawTicks(DrawScope drawScope, double d, QuintFunction selectedRange);

    public RangeSpec(ClosedFloatingPointRange range, double start, double end, Evaluator inverse, Evaluator forward, float strokeWidth, float labelSize) {
        // The range and both transforms must be non-null or construction throws; start, end and
        // both sizes are stored without checks.
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(inverse, "inverseTransform");
        Intrinsics.checkNotNullParameter(forward, "transform");
        this.range = range;
        this.start = start;
        this.end = end;
        this.inverse = inverse;
        this.forward = forward;
        this.strokeWidth = strokeWidth;
        this.labelSize = labelSize;
    }
}
