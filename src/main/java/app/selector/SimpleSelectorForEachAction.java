/*
 * Simpler per-mark callback: it computes the colour and label the same way and draws through
 * ColorFilters.drawColorPoint, but does not log, draws no handle line and ignores the position
 * argument. Instead of a fixed duration it passes ColorSpaceCanvas.selectIfNonZero(timeSpan,
 * timeFormatter, animStart, animEnd, value), so that argument can vary with the mark's value.
 * highlightState.x is set to true after each drawn mark.
 */
package app.selector;

import app.cache2.JoinedList;
import app.chart.ColorFilters;
import java.io.Serializable;

public final class SimpleSelectorForEachAction extends na.j_2 implements ma.q_2 {
    public final JoinedList chartState;
    public final double minValue;
    public final double maxValue;
    public final ma.k_2 labelFormatter;
    public final float strokeWidth;
    public final na.q_2 highlightState;
    public final ma.k_2 valueFormatter;
    public final long rangeStart;
    public final long rangeEnd;
    public final long rangeStep;
    public final NumberSelectorModel colorStyle;
    public final long timeSpan;
    public final RangeSpec timeFormatter;
    public final long animStart;
    public final long animEnd;

    public SimpleSelectorForEachAction(JoinedList joinedList, double d, double d2, ma.k_2 evaluator, float f, na.q_2 cancelFlag, ma.k_2 evaluator2, long j, long j2, long j3, NumberSelectorModel numberSelectorModel, long j4, RangeSpec rangeSpec, long j5, long j6) {
        super(5);
        this.chartState = joinedList;
        this.minValue = d;
        this.maxValue = d2;
        this.labelFormatter = evaluator;
        this.strokeWidth = f;
        this.highlightState = cancelFlag;
        this.valueFormatter = evaluator2;
        this.rangeStart = j;
        this.rangeEnd = j2;
        this.rangeStep = j3;
        this.colorStyle = numberSelectorModel;
        this.timeSpan = j4;
        this.timeFormatter = rangeSpec;
        this.animStart = j5;
        this.animEnd = j6;
    }

    @Override
    public final Object q(Object obj, Object obj2, Object obj3, Object obj4, Serializable obj5) {
        w0.g_2 forEach = (w0.g_2) obj;
        ((Number) obj2).floatValue();
        double doubleValue = ((Number) obj3).doubleValue();
        double doubleValue2 = ((Number) obj4).doubleValue();
        double doubleValue3 = ((Number) obj5).doubleValue();
        n6.b_2.B(forEach, "$this$forEach");
        long computeRangeIndex = ColorFilters.gradientColor(this.valueFormatter, this.rangeStart, this.rangeEnd, this.rangeStep, doubleValue, doubleValue3);
        String formatLabel = ColorFilters.formatLabel(this.colorStyle, doubleValue, doubleValue2);
        // Apart from that one argument, this call matches the drawColorPoint call in
        // SelectorForEachAction.
        ColorFilters.drawColorPoint(forEach, this.chartState, doubleValue, this.minValue, this.maxValue, this.labelFormatter, this.strokeWidth, formatLabel, ColorSpaceCanvas.selectIfNonZero(this.timeSpan, this.timeFormatter, this.animStart, this.animEnd, doubleValue), computeRangeIndex);
        this.highlightState.x = true;
        return kotlin.Unit.INSTANCE;
    }
}
