/*
 * Draw block for a one-dimensional value selector. It maps doubles between minValue and maxValue
 * to offsets through ColorFilters.mapToPixel, fills a background and hands tick and label work to
 * GridTickDrawer and the optional RangeSpec. It then draws marker segments, the selected range and
 * a centred indicator. The tick callbacks share one JoinedList and one na.q_2 cancel flag, so
 * their call order decides what later passes see. Each draw also writes the axis length into the
 * drag handler's sliderRange.
 */
package app.selector;

import app.cache2.JoinedList;
import app.chart.ColorFilters;
import java.util.Iterator;
import java.util.Map;

// Kotlin lambda for Canvas draw block
public final class ColorSpaceCanvas extends na.j_2 implements ma.k_2 {
    public final Map markers;
    public final NumberSelectorModel config;
    public final ta.d_2 endRange;
    public final long upperColor;
    public final long lowerColor;
    public final long gridColor;
    public final float scale;
    public final ma.k_2 onDrawDone;
    public final NumberSelectorDragHandler state;
    public final double maxValue;
    public final long pointColor;
    public final double minValue;
    public final ta.d_2 startRange;
    public final ma.k_2 forwardEvaluator;
    public final ma.k_2 inverseEvaluator;

    public ColorSpaceCanvas(
            NumberSelectorDragHandler state, float scale, double maxValue, long pointColor,
            double minValue, ta.d_2 startRange,
            ma.k_2 forwardEvaluator, ma.k_2 inverseEvaluator,
            NumberSelectorModel config, Map markers, ta.d_2 endRange,
            long upperColor, long lowerColor, long gridColor,
            ma.k_2 onDrawDone) {
        super(1);
        this.state = state;
        this.scale = scale;
        this.maxValue = maxValue;
        this.pointColor = pointColor;
        this.minValue = minValue;
        this.startRange = startRange;
        this.forwardEvaluator = forwardEvaluator;
        this.inverseEvaluator = inverseEvaluator;
        this.config = config;
        this.markers = markers;
        this.endRange = endRange;
        this.upperColor = upperColor;
        this.lowerColor = lowerColor;
        this.gridColor = gridColor;
        this.onDrawDone = onDrawDone;
    }

    /**
     * Returns the first argument when originalValue is within 1e-6 of zero. Otherwise it returns
     * ifNull when ifValueNull is null, else ifNotNull. For example, 0.0000005 returns
     * ifOriginalZero, and 0.5 with a null spec returns ifNull. NaN fails the less-than test, so it
     * takes the non-zero path.
     */
    public static final long selectIfNonZero(long ifOriginalZero, RangeSpec ifValueNull, long ifNull, long ifNotNull, double originalValue) {
        if (!(Math.abs(originalValue) < 1e-6)) {
            if (ifValueNull == null) {
                ifOriginalZero = ifNull;
            } else {
                ifOriginalZero = ifNotNull;
            }
        }
        return ifOriginalZero;
    }

    /**
     * Delegates to mapToPixel with config.inverseTransform and does no clamping, so callers bound
     * the result to 0 or canvasHeight themselves.
     */
    public static final float mapValueToCanvas(double minValue, double maxValue, float canvasHeight, NumberSelectorModel config, double originalValue) {
        return app.chart.ColorFilters.mapToPixel(originalValue, minValue, maxValue, canvasHeight, config.inverseTransform);
    }

    @Override
    public final Object G(Object o) {
        drawing.DrawScope drawScope = (drawing.DrawScope) o;
        n6.b_2.B(drawScope, "$this$Canvas");

        // Main drawing
        float canvasHeight = t0.f_2.d(drawScope.h());
        state.sliderRange = canvasHeight;
        float minPadding = drawScope.x((float) 1);
        // Line thickness grows with scale from a one-unit base: scale 1 gives 1 × minPadding,
        // scale 2 gives 1.5 × and scale 0 gives 0.5 ×.
        float majorBoundaryThickness = (0.5f * scale + 0.5f) * minPadding;
        float strokeWidth = 3 * scale;
        drawScope.x(strokeWidth);

        // Draw background
        w0.g_2.k0(drawScope, pointColor, na.i_2.n(0.0f, 0.0f), drawScope.h(), 0.0f, null, 120);
        // Half of the other dimension, read with t0.f_2.b. Every segment below is drawn along this
        // constant coordinate, and the indicator is offset from it by tickLabelSpacing.
        float canvasHeightFloat = t0.f_2.b(drawScope.h()) / 2.0f;

        float labelPadding = 10 * scale;
        float tickLabelSpacing = drawScope.x(labelPadding);
        float majorTickLength = drawScope.x(7 * scale);
        float axisLineStroke = drawScope.x(5 * scale);

        // Grid range
        ta.a_2 range = app.chart.ColorFilters.visibleRange(minValue, maxValue, startRange, forwardEvaluator, inverseEvaluator, canvasHeight);
        GridTickDrawer gridTickDrawer = new GridTickDrawer(range, minValue, maxValue, (functions.Evaluator) forwardEvaluator, (functions.Evaluator) inverseEvaluator, canvasHeight, drawScope.x(strokeWidth));

        // Optional range spec built by the config
        ma.s_2 rangeFactory = config.notableMarks;
        // When config.notableMarks is null there is no RangeSpec, and the grid tick lambdas below
        // receive null for it.
        RangeSpec rangeSpec = (RangeSpec) (rangeFactory != null ?
                rangeFactory.f0(range, minValue, maxValue, forwardEvaluator, inverseEvaluator, canvasHeight, (drawScope.x(strokeWidth))) : null);

        // Shared by the tick drawers
        JoinedList sharedList = new JoinedList();

        // Label line: half of the other dimension, minus the label spacing and one more scaled
        // unit.
        float canvasHeightWithInset = canvasHeightFloat - tickLabelSpacing - drawScope.x(1 * scale);

        // Text sizes scaled by the selector scale
        long gradientPadding = j9.b0_2.w(15);
        // The same steps run for each base value 15, 12 and 8: build with w, check with h, split
        // with b2.k_2.b and d, then rebuild with G from the d part times scale. The three results
        // go to the tick lambdas.
        j9.b0_2.h(gradientPadding);
        long strokeOffset_ = b2.k_2.b(gradientPadding);
        float strokeScale = b2.k_2.d(gradientPadding);
        long strokeOffset__ = j9.b0_2.G(scale * strokeScale, strokeOffset_);
        long tickOffset = j9.b0_2.w(12);
        j9.b0_2.h(tickOffset);
        long strokeOffset = b2.k_2.b(tickOffset);
        float strokeScale_ = b2.k_2.d(tickOffset);
        long tickOffset_ = j9.b0_2.G(scale * strokeScale_, strokeOffset);
        long textOffset = j9.b0_2.w(8);
        j9.b0_2.h(textOffset);
        long textOffsett = b2.k_2.b(textOffset);
        float textScale = b2.k_2.d(textOffset);
        long textOffsetScaled = j9.b0_2.G(scale * textScale, textOffsett);

        // Cancel check
        na.q_2 checkCancel = new na.q_2();

        // Pass order matters. The RangeSpec pass and the grid passes at 20.0 and 10.0 get both
        // sharedList and checkCancel, so the entries and cancel flag they leave are visible to
        // later passes. The SegmentDrawer passes get neither.
        if (rangeSpec != null) {
            rangeSpec.drawTicks(drawScope, 20.0,
                    new SelectorForEachAction(sharedList, minValue, maxValue, forwardEvaluator, canvasHeightWithInset, tickOffset_,
                            canvasHeightFloat, tickLabelSpacing, majorBoundaryThickness, checkCancel, onDrawDone, upperColor, lowerColor, pointColor, config));
        }
        gridTickDrawer.drawTicks(drawScope, 20.0,
                new SimpleSelectorForEachAction(sharedList, minValue, maxValue, forwardEvaluator, canvasHeightWithInset, checkCancel, onDrawDone, upperColor, lowerColor, pointColor, config,
                        strokeOffset__, rangeSpec, tickOffset_, textOffsetScaled));
        gridTickDrawer.drawTicks(drawScope, 10.0,
                new DrawItemsLambda2(sharedList, minValue, maxValue, forwardEvaluator, canvasHeightWithInset, canvasHeightFloat, tickLabelSpacing, majorBoundaryThickness, checkCancel, onDrawDone, upperColor, lowerColor, pointColor, config,
                        strokeOffset__, rangeSpec, tickOffset_, textOffsetScaled));
        // The two SegmentDrawer passes differ only in length (axisLineStroke versus
        // majorTickLength) and in the trailing code, 2 or 3.
        gridTickDrawer.drawTicks(drawScope, 1.0,
                new SegmentDrawer(canvasHeightFloat, axisLineStroke, majorBoundaryThickness, onDrawDone, upperColor, lowerColor, pointColor, 2));
        gridTickDrawer.drawTicks(drawScope, 5.0,
                new SegmentDrawer(canvasHeightFloat, majorTickLength, majorBoundaryThickness, onDrawDone, upperColor, lowerColor, pointColor, 3));

        // Major/minor lines if not canceled
        if (!checkCancel.x) {
            // Both passes are skipped once an earlier callback has set checkCancel.x. They still
            // read sharedList, and their last argument, 0 or 1, is their only difference.
            gridTickDrawer.drawTicks(drawScope, 2.0,
                    new DrawTickLambda(sharedList, minValue, maxValue, forwardEvaluator, canvasHeightWithInset, onDrawDone, upperColor, lowerColor, pointColor, config,
                            strokeOffset__, rangeSpec, tickOffset_, textOffsetScaled, 0));
            gridTickDrawer.drawTicks(drawScope, 1.0,
                    new DrawTickLambda(sharedList, minValue, maxValue, forwardEvaluator, canvasHeightWithInset, onDrawDone, upperColor, lowerColor, pointColor, config,
                            strokeOffset__, rangeSpec, tickOffset_, textOffsetScaled, 1));
        }

        // Draw markers
        Iterator iterator = markers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ta.d_2 key = (ta.d_2) entry.getKey();
            RangeProperties marker = (RangeProperties) entry.getValue();

            // m() is taken as the marker's end and j() as its start; only the end is clamped to
            // canvasHeight, and only the start to 0.
            double endVal = ((Number) key.m()).doubleValue();
            float endOffset = Math.min(canvasHeight, mapValueToCanvas(minValue, maxValue, canvasHeight, config, endVal));

            double startVal = ((Number) key.j()).doubleValue();
            float startOffset = Math.max(0.0f, mapValueToCanvas(minValue, maxValue, canvasHeight, config, startVal));

            // Markers are 3.5 times the boundary thickness, for example 7 when the thickness is 2.
            float markerWidth = 3.5f * majorBoundaryThickness;

            w0.g_2.P(drawScope,
                    marker.color,
                    na.i_2.n(startOffset, canvasHeightFloat),
                    na.i_2.n(endOffset, canvasHeightFloat),
                    markerWidth, 0, 496
            );
        }

        // Draw selected range region
        double maxEnd = ((Number) endRange.j()).doubleValue();
        float endOffset2 = Math.max(0.0f, mapValueToCanvas(minValue, maxValue, canvasHeight, config, maxEnd));

        double minEnd = ((Number) endRange.m()).doubleValue();
        float startOffset2 = Math.min(canvasHeight, mapValueToCanvas(minValue, maxValue, canvasHeight, config, minEnd));

        double maxStart = ((Number) startRange.j()).doubleValue();
        float endOffset3 = Math.max(0.0f, mapValueToCanvas(minValue, maxValue, canvasHeight, config, maxStart));

        double minStart = ((Number) startRange.m()).doubleValue();
        float startOffset3 = Math.min(canvasHeight, mapValueToCanvas(minValue, maxValue, canvasHeight, config, minStart));

        float lineThickness = majorBoundaryThickness;
        // Segments outside the selected range
        w0.g_2.P(drawScope, upperColor, na.i_2.n(endOffset3, canvasHeightFloat), na.i_2.n(endOffset2, canvasHeightFloat), lineThickness, 0, 496);
        w0.g_2.P(drawScope, upperColor, na.i_2.n(startOffset2, canvasHeightFloat), na.i_2.n(startOffset3, canvasHeightFloat), lineThickness, 0, 496);
        // Selected range segment
        w0.g_2.P(drawScope, lowerColor, na.i_2.n(endOffset2, canvasHeightFloat), na.i_2.n(startOffset2, canvasHeightFloat), lineThickness, 0, 496);

        // Indicator at the horizontal center
        ColorFilters.drawOverlay(drawScope, androidx.compose.ui.graphics.a_2.s(pointColor));
        // Centred on the axis at half of t0.f_2.d of the size, offset from the segment line by
        // tickLabelSpacing, with size 10 × scale. drawOverlay runs first, so the indicator is
        // painted over it.
        ColorFilters.drawIndicator(drawScope, gridColor, t0.f_2.d(drawScope.h()) / 2.0f,
                canvasHeightFloat + tickLabelSpacing,
                10 * scale);

        return kotlin.Unit.INSTANCE;
    }
}
