/*
 * Draws one frame of a horizontal value scale onto a drawing.DrawScope. G derives sizes from
 * strokeWidth, runs several passes of one GridTickDrawer over the span from
 * ColorFilters.visibleRange, then draws the series spans, the range and highlight segments, an
 * overlay and an indicator around the vertical center. Series, range and highlight ends all go
 * through scaleValue and are then clamped to 0..width. Each call also writes the canvas width into
 * chartState.sliderRange, state shared with the drag handler object.
 */
package app.selector;

import java.util.Map;

public final class ChartCanvasDrawer extends na.j_2 implements ma.k_2 {
   /**
    * Its sliderRange is overwritten with the canvas width on every call to G, so it holds the
    * width of the latest draw.
    */
   public final NumberSelectorDragHandler chartState;
   public final float strokeWidth;
   public final double maxValue;
   public final long color;
   public final na.r_2 scale;
   public final ta.d_2 range;
   public final ma.k_2 valueMapper;
   public final ma.k_2 labelMapper;
   /**
    * Keys are ta.d_2 spans read through j() as start and m() as end; each value's RangeProperties
    * color is used for that span.
    */
   public final Map series;
   public final ta.d_2 highlightRange;
   public final long primaryColor;
   public final long secondaryColor;
   public final long gridColor;
   public final ma.k_2 labelFormatter;
   public final NumberSelectorModel chartModel;

   public ChartCanvasDrawer(
      NumberSelectorDragHandler chartState,
      float strokeWidth,
      double maxValue,
      long color,
      na.r_2 scale,
      ta.d_2 range,
      ma.k_2 valueMapper,
      ma.k_2 labelMapper,
      Map series,
      ta.d_2 highlightRange,
      long primaryColor,
      long secondaryColor,
      long gridColor,
      ma.k_2 labelFormatter,
      NumberSelectorModel chartModel
   ) {
      super(1);
      this.chartState = chartState;
      this.strokeWidth = strokeWidth;
      this.maxValue = maxValue;
      this.color = color;
      this.scale = scale;
      this.range = range;
      this.valueMapper = valueMapper;
      this.labelMapper = labelMapper;
      this.series = series;
      this.highlightRange = highlightRange;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.gridColor = gridColor;
      this.labelFormatter = labelFormatter;
      this.chartModel = chartModel;
   }

   /**
    * Returns whenZero when value is within 1e-6 of zero on either side, otherwise returns
    * otherwise; value -5e-7 picks whenZero, while 0.001 picks otherwise.
    */
   public static final long pickByThreshold(long whenZero, long otherwise, double value) {
      boolean isZero;
      if (Math.abs(value) < 1.0E-6) {
         isZero = true;
      } else {
         isZero = false;
      }

      if (!isZero) {
         whenZero = otherwise;
      }

      return whenZero;
   }

   /**
    * Passes scale.x as the offset, plus maxValue, width and the model's inverseTransform, to
    * ColorFilters.mapToPixel; callers clamp the result to 0..width themselves.
    */
   public static final float scaleValue(na.r_2 scale, double maxValue, float width, NumberSelectorModel model, double value) {
      return app.chart.ColorFilters.mapToPixel(value, scale.x, maxValue, width, model.inverseTransform);
   }

   public Object G(Object o) {
      drawing.DrawScope scope = (drawing.DrawScope) o;
      n6.b_2.B(scope, "$this$Canvas");
      float width = t0.f_2.d(scope.h());
      // Written before any drawing, so the handler sees the same width that the mapping below
      // uses.
      this.chartState.sliderRange = width;
      float one = 1;
      float onePx = scope.x(one);
      float strokeWidth = this.strokeWidth;
      // Thickness grows with strokeWidth at half rate: strokeWidth 1 gives 1 * onePx, and
      // strokeWidth 3 gives 2 * onePx.
      float lineWidth = (strokeWidth * 0.5F + 0.5F) * onePx;
      float labelOffset = 3 * strokeWidth;
      scope.x(labelOffset);
      w0.g_2.k0(scope, this.color, na.i_2.n(0.0F, 0.0F), scope.h(), 0.0F, null, 120);
      float height = t0.f_2.b(scope.h());
      float two = 2;
      float centerY = height / two;
      // Tick lengths keep a 10:7:5 ratio to strokeWidth; majorTick itself, before scope.x, is also
      // handed to drawIndicator at the end.
      float majorTick = 10 * strokeWidth;
      float majorTickPx = scope.x(majorTick);
      float mediumTickPx = scope.x(7 * strokeWidth);
      float minorTickPx = scope.x(5 * strokeWidth);
      na.r_2 scale = this.scale;
      ta.a_2 ticks = app.chart.ColorFilters.visibleRange(scale.x, this.maxValue, this.range, this.valueMapper, this.labelMapper, width);
      double offset = scale.x;
      double maxValue = this.maxValue;
      ma.k_2 valueMapper = this.valueMapper;
      ma.k_2 labelMapper = this.labelMapper;
      float labelOffsetPx = scope.x(labelOffset);
      GridTickDrawer tickDrawer = new GridTickDrawer(ticks, offset, maxValue, (functions.Evaluator) valueMapper, (functions.Evaluator) labelMapper, width, labelOffsetPx);
      app.cache2.JoinedList lastLabel = new app.cache2.JoinedList();
      // Labels sit above the major ticks: centerY minus the major tick length minus one more
      // strokeWidth step.
      float labelY = centerY - majorTickPx - scope.x(one * strokeWidth);

      // text sizes scaled by the stroke width
      long largeSize = j9.b0_2.w(15);
      j9.b0_2.h(largeSize);
      long largeUnit = b2.k_2.b(largeSize);
      // Each size keeps its unit from b2.k_2.b and multiplies its value by strokeWidth, so
      // strokeWidth 2 doubles the 15 and 10 sizes.
      long largeText = j9.b0_2.G(b2.k_2.d(largeSize) * strokeWidth, largeUnit);
      long mediumSize = j9.b0_2.w(10);
      j9.b0_2.h(mediumSize);
      long mediumUnit = b2.k_2.b(mediumSize);
      long mediumText = j9.b0_2.G(b2.k_2.d(mediumSize) * strokeWidth, mediumUnit);
      long smallSize = j9.b0_2.w(7);
      j9.b0_2.h(smallSize);
      long smallUnit = b2.k_2.b(smallSize);
      j9.b0_2.G(b2.k_2.d(smallSize) * strokeWidth, smallUnit);

      // Shared with the first two passes; its x field decides below whether the two fallback label
      // passes run.
      na.q_2 labelDrawn = new na.q_2();
      // The same lastLabel instance goes to every label-producing pass, so whatever one pass
      // stores there is visible to the passes after it.
      tickDrawer.drawTicks(
         scope,
         20.0,
         new DrawItemsLambda(
            lastLabel, this.scale, this.maxValue, this.valueMapper, labelY, labelDrawn, this.labelFormatter,
            this.primaryColor, this.secondaryColor, this.color, largeText, mediumText
         )
      );
      tickDrawer.drawTicks(
         scope,
         10.0,
         new DrawSliderLambda(
            lastLabel, this.scale, this.maxValue, this.valueMapper, labelY, centerY, majorTickPx, lineWidth, labelDrawn,
            this.labelFormatter, this.primaryColor, this.secondaryColor, this.color, largeText, mediumText
         )
      );
      // Both SegmentDrawer passes share centerY and lineWidth: 1.0 uses the minor length with flag
      // 0, and 5.0 uses the medium length with flag 1.
      tickDrawer.drawTicks(
         scope,
         1.0,
         new SegmentDrawer(
            centerY, minorTickPx, lineWidth, this.labelFormatter, this.primaryColor, this.secondaryColor, this.color, 0
         )
      );
      tickDrawer.drawTicks(
         scope,
         5.0,
         new SegmentDrawer(
            centerY, mediumTickPx, lineWidth, this.labelFormatter, this.primaryColor, this.secondaryColor, this.color, 1
         )
      );
      // Runs only when labelDrawn.x is still false after the 20.0 and 10.0 passes, adding label
      // passes at 2.0 and 1.0.
      if (!labelDrawn.x) {
         tickDrawer.drawTicks(
            scope,
            2.0,
            new PathSegmentDrawer(
               lastLabel, this.scale, this.maxValue, this.valueMapper, labelY, this.labelFormatter,
               this.primaryColor, this.secondaryColor, this.color, largeText, mediumText, 0
            )
         );
         tickDrawer.drawTicks(
            scope,
            1.0,
            new PathSegmentDrawer(
               lastLabel, this.scale, this.maxValue, this.valueMapper, labelY, this.labelFormatter,
               this.primaryColor, this.secondaryColor, this.color, largeText, mediumText, 1
            )
         );
      }

      Iterable entries = this.series.entrySet();
      na.r_2 seriesScale = this.scale;
      double seriesMax = this.maxValue;
      NumberSelectorModel model = this.chartModel;

      // Each span maps its key's j() and m() through scaleValue, clamps into 0..width and uses 3.5
      // times lineWidth; with width 300, a start mapped to -12 becomes 0.
      for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
         ta.d_2 key = (ta.d_2) entry.getKey();
         RangeProperties value = (RangeProperties) entry.getValue();
         float start = Math.max(
            0.0F, scaleValue(seriesScale, seriesMax, width, model, ((Number) key.j()).doubleValue())
         );
         float end = Math.min(
            width, scaleValue(seriesScale, seriesMax, width, model, ((Number) key.m()).doubleValue())
         );
         w0.g_2.P(scope, value.color, na.i_2.n(start, centerY), na.i_2.n(end, centerY), lineWidth * 3.5F, 0, 496);
      }

      ta.d_2 highlight = this.highlightRange;
      float highlightStart = Math.max(
         0.0F, scaleValue(this.scale, this.maxValue, width, this.chartModel, ((Number) highlight.j()).doubleValue())
      );
      float highlightEnd = Math.min(
         width, scaleValue(this.scale, this.maxValue, width, this.chartModel, ((Number) highlight.m()).doubleValue())
      );
      ta.d_2 range = this.range;
      float rangeStart = Math.max(
         0.0F, scaleValue(this.scale, this.maxValue, width, this.chartModel, ((Number) range.j()).doubleValue())
      );
      float rangeEnd = Math.min(
         width, scaleValue(this.scale, this.maxValue, width, this.chartModel, ((Number) range.m()).doubleValue())
      );
      // The range is split at the highlight: primaryColor before highlightStart and after
      // highlightEnd, and secondaryColor between the two highlight ends.
      w0.g_2.P(scope, this.primaryColor, na.i_2.n(rangeStart, centerY), na.i_2.n(highlightStart, centerY), lineWidth, 0, 496);
      w0.g_2.P(scope, this.primaryColor, na.i_2.n(highlightEnd, centerY), na.i_2.n(rangeEnd, centerY), lineWidth, 0, 496);
      w0.g_2.P(scope, this.secondaryColor, na.i_2.n(highlightStart, centerY), na.i_2.n(highlightEnd, centerY), lineWidth, 0, 496);
      app.chart.ColorFilters.drawOverlay(scope, androidx.compose.ui.graphics.a_2.s(this.color));
      // Placed at half the canvas width, one major tick length below centerY, in gridColor.
      app.chart.ColorFilters.drawIndicator(scope, this.gridColor, t0.f_2.d(scope.h()) / two, centerY + majorTickPx, majorTick);
      return kotlin.Unit.INSTANCE;
   }
}
